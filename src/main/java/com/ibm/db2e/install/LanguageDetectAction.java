/*
 * Chooses the installer locale from the JVM default locale and stores it in the shared
 * DB2eInstallProps bean. The language code maps to one of the supported locale tags, with special
 * handling for Chinese and a fallback of en_US.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.util.Locale;

public class LanguageDetectAction extends WizardAction {

	String supportedLangs[] = { "ar","cs_CZ","de_DE","en_US","es_ES","fr_FR","hu_HU","it_IT","iw_IL","ja_JP","ko_KR",
			"pl_PL","pt_BR","sk_SK","zh_CN","zh_TW"};
	DB2eInstallProps db2eInstallProps;

	public void execute(WizardBeanEvent event) {

		logEvent(this, "dbg", "Executing LanguageDetectAction");
		db2eInstallProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");
		String currentLocale = Locale.getDefault().getLanguage();
		logEvent(this, "dbg", "Found locale :" + currentLocale);
		String installLocale = null;
		
		// The last tag that starts with the language code wins; for "fr" only fr_FR matches,
		// giving fr_FR.
		for (int k = 0; k < supportedLangs.length; k++) {
		    if ( supportedLangs[k].startsWith(currentLocale) )
		        installLocale = supportedLangs[k];
		}
		
		// Chinese picks its variant by country, so zh with country HK falls back to zh_CN.
		if ( currentLocale.equals("zh") ) {
			String country = Locale.getDefault().getCountry();
			if (country.equals("CN") || country.equals("TW"))
				installLocale = "zh_" + country;
			// default to zh_CN
			else
			    installLocale = "zh_CN";
		}
		
		// If current platform is not win32 and locale is ar or iw, use default en_US locale
		if (!System.getProperty("os.name").toLowerCase().startsWith("windows") && ( 
		        currentLocale.equals("ar") || currentLocale.equals("iw")) ) {
		    installLocale = "en_US";
		}
		
		// Languages with no supported tag, such as nl, reach this fallback.
		if ( installLocale == null )
		    installLocale = "en_US";
		logEvent(this, "dbg", "Using locale :" + installLocale);
		db2eInstallProps.setInstallLocale(installLocale);
		logEvent(this, "dbg", "Exiting LanguageDetectAction");

	}

}

/*
 * Holds the path of the silent-install response file and checks it when the user leaves the panel.
 * If a file already exists at that path, the user must answer yes to a prompt before the path is
 * accepted; the accepted path is copied into DB2eInstallProps.
 */
package com.ibm.db2e.install;

import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import java.io.File;

public class ResponseFilePanel extends WizardPanel {

	private String responseFile = "";

	public boolean queryEnter(WizardBeanEvent e) {

	
		DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");
				
		logEvent(this, "dbg", "queryEnter");

		// The path resets to the default on every entry, e.g. home /home/u gives
		// /home/u/db2eSilent.rsp, replacing any earlier choice.
		responseFile =  System.getProperty("user.home") + System.getProperty("file.separator") + "db2eSilent.rsp";
		return true;

	}

	public boolean queryExit(WizardBeanEvent e) {

		logEvent(this, "dbg", "queryExit");
		String errorMsg1 = resolveString("$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_ERR)");
		String yes = resolveString("$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_YES)");
		String no = resolveString("$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_NO)");

		String options[] = { yes, no };

		DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");

		File file=new File(responseFile);

		if (file.exists()) {			
			UserInputRequest request = new UserInputRequest(resolveString(getWizard().getTitle()), errorMsg1, options, yes);				
			UserInputResponse response = getWizard().getUI().userInputRequested(request);

			// The reply is matched against the localized yes label, the same text offered as the
			// first option and default.
			if(response.getResponse().equals(resolveString("$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_YES)"))) {				
				db2eConfigProps.setResponseFile(responseFile);
				return true;
			} 
			// Any other reply puts focus back on the path field and keeps the wizard on this
			// panel.
			selectImplField("responsefile");
			return false;
		} else {
			db2eConfigProps.setResponseFile(responseFile);
			return true;
		}
		
	}

	public String getResponseFile() {
		return responseFile;
	}

	public void setResponseFile(String responseFile) {
		this.responseFile = responseFile;
		propertyChanged("responsefile");
	}
}

/*
 * Collects and validates the settings for a Unix DB2 UDB instance in an installer wizard panel:
 * instance name, password, group, home directory and language. queryEnter resets the defaults each
 * time the panel is entered and fills the langs list, which the Swing implementation reads
 * directly for its language combo box. The Swing implementation copies widget values in through
 * the setters. queryExit checks whatever values the setters last stored and copies them into the
 * shared DB2eInstallProps bean only when every check passes. On a failed check it shows a message,
 * asks the implementation to select the offending field and returns false so the wizard stays on
 * this panel.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import java.util.Vector;

public class UnixEmbeddedUDBInstancePanel
    extends WizardPanel {
	
	public UnixEmbeddedUDBInstancePanel() {
		setDescription("Specify DB2 UDB instance");
	}

    /**
     * Panel state shared with the Swing implementation through the getters and setters below;
     * every field starts empty, so the checks in queryExit see "" until something is stored.
     */
    private String db2Instance = "";
    private String db2InstancePassword = "";
    private String db2InstanceGroup = "";
    private String db2InstanceHome = "";
    private String instanceLang = "";
    /**
     * Left package-private because the Swing implementation reads it directly to build its combo
     * box; the same Vector object is kept and refilled on every entry.
     */
    Vector langs = new Vector(0);

    public boolean queryEnter(WizardBeanEvent event)
    {
        DB2eInstallProps db2eConfigProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");
        // These assignments overwrite any earlier input each time the panel is entered, while the
        // password keeps its last value.
        db2Instance = "db2inst1";
        db2InstanceGroup = "db2grp1";
		// A lower-cased os.name starting with "sun" puts the home under /export/home, giving
		// /export/home/db2inst1; every other OS gets /home/db2inst1.
		if (System.getProperty("os.name").toLowerCase().startsWith("sun"))
		    db2InstanceHome = "/export/home/" + db2Instance;
		else
		    db2InstanceHome = "/home/" + db2Instance;

		// All the languages supported by UDB Embedded.
		String[] supportedLangs = { "en_US", "cs_CZ", "de_DE", "es_ES", "fr_FR", "hu_HU", "it_IT", "ja_JP", "ko_KR",
				"pl_PL", "pt_BR", "ru_RU", "sk_SK", "zh_CN", "zh_TW" };
		// Cleared first so that entering the panel twice does not list each of the 15 codes twice.
		langs.removeAllElements();
		for(int i = 0; i < supportedLangs.length; i++) {
			langs.add(supportedLangs[i]);
		}
        return true;
    }    

    public boolean queryExit( WizardBeanEvent event ) 
    {

    	String errorMsg1    = this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_ERR1)");
    	String errorMsg2    = this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_ERR2)");
    	String errorMsg3    = this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_ERR3)");
    	String errorMsg4    = this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_ERR4)");
    	String errorMsg5    = this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_ERR5)");
		String errorMsg6    = this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDB_PANEL_ERR1)");

		DB2eInstallProps db2eInstallProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");
        // The instance name must be 1 to 8 characters: "db2inst1" has 8 and passes, while
        // "db2instance" has 11 and fails with errorMsg6, selecting the db2Instance field.
        if ((db2Instance.length() <= 8) && (db2Instance.length() >= 1))
        {
           	// The password must also be 1 to 8 characters, so an empty password is always
           	// rejected.
           	if ((db2InstancePassword.length() <= 8) && (db2InstancePassword.length() >= 1))
           	{
				// The group only has a lower bound of 3 characters; there is no upper limit.
				if (db2InstanceGroup.length() < 3)
				{
					getWizard().getUI().displayUserMessage(this.resolveString(getWizard().getTitle()),errorMsg4,4);
					selectImplField("db2InstanceGroup");
					return false;
				}

              	// The home directory is only checked for being non-empty, not for its form.
              	if (db2InstanceHome.equals(""))
		       {
                    getWizard().getUI().displayUserMessage(this.resolveString(getWizard().getTitle()),errorMsg5,4);
                    selectImplField("db2InstanceHome");
                    return false;
                }
                
                // DB2eInstallProps is written only after every check has passed, so a rejected
                // exit leaves the bean unchanged; instanceLang is not copied here.
                db2eInstallProps.setDb2Instance(db2Instance);
                db2eInstallProps.setDb2InstancePassword(db2InstancePassword);
                db2eInstallProps.setDb2InstanceGroup(db2InstanceGroup);
                db2eInstallProps.setDb2InstanceHome(db2InstanceHome);
              	return true;
           	}
            else
            {
				// The password length failure shows the same errorMsg6 as the instance name
				// failure; only the selected field differs.
				getWizard().getUI().displayUserMessage(this.resolveString(getWizard().getTitle()),errorMsg6,4);
                selectImplField("db2InstancePassword");
                return false;
            }
		}
        else
        {
			getWizard().getUI().displayUserMessage(this.resolveString(getWizard().getTitle()),errorMsg6,4);
            selectImplField("db2Instance");
            return false;
        }
    }

    public String getDb2Instance() {
       return this.db2Instance;
    }

    public void setDb2Instance(String db2Instance) {
       this.db2Instance=db2Instance;
    }

    public String getDb2InstancePassword() {
       return db2InstancePassword;
    }

    public void setDb2InstancePassword(String db2InstancePass) {
       this.db2InstancePassword=db2InstancePass;
    }

	public String getDb2InstanceGroup() {
	   return db2InstanceGroup;
	}

	public String getDb2InstanceHome() {
	   return db2InstanceHome;
	}

    public void setDb2InstanceGroup(String db2InstanceGroup) {
       this.db2InstanceGroup = db2InstanceGroup;
    }

    public void setDb2InstanceHome(String db2InstanceHome) {
       this.db2InstanceHome = db2InstanceHome;
    }

	public String getInstanceLang() {
	   return instanceLang;
	}

    public void setInstanceLang(String instanceLang) {
       this.instanceLang = instanceLang;
    }

}

/*
 * Panel bean that records whether to install, to create a response file, or both, as
 * "true"/"false" strings. InstallActionsPanelSwingImpl sets the strings from its checkboxes.
 * queryExit refuses to leave when both are "false", and otherwise copies both values to
 * DB2eInstallProps.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

/**
 * This is the bean class for the InstallActionsPanel wizard panel.
 */
public class InstallActionsPanel extends WizardPanel {

    public InstallActionsPanel() {
        setDescription("Select Install Actions Panel");
    }

	/**
	 * Defaults match the checkbox defaults in the Swing implementation: install on, response file
	 * off.
	 */
	private String install = "true";
	private String createResponseFile = "false";


  	public String getCreateResponseFile() {

    	return createResponseFile;
  	}

  	public String getInstall() {

    	return install;
  	}

  	public void setCreateResponseFile(String string) {

    	createResponseFile = string;
  	}

  	public void setInstall(String string) {

    	install = string;
  	}
	
	/**
	 * Returning false keeps the wizard on this panel.
	 */
	public boolean queryExit(WizardBeanEvent e)
	{	
		// Resolved before the check, so it is ready when both actions are off.
		String errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, INSTALLACTIONS_PANEL_MSG5)");	
		
		// at least one action has to be chosen
		if (this.createResponseFile.equals("false") &&
	 		 this.install.equals("false")){
			
			// Shown only when neither action is "true".
			getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()), errorMsg, 4);
			return false;
		}
		
		// Values reach DB2eInstallProps only after validation passes.
		DB2eInstallProps db2eConfigProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");		
  		db2eConfigProps.setCreateResponseFile(createResponseFile);
		db2eConfigProps.setInstall(install);		
		
		return true;
	}
}

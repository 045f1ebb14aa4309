/*
 * Flags the install as silent in DB2eInstallProps whenever the wizard runs with any UI other than
 * Swing.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.swing.SwingWizardUI;

public class SetWizardUIAction extends WizardAction {

	public void execute(WizardBeanEvent e) {
		WizardUI ui = getWizard().getUI();
		// Only the non-Swing branch writes the flag; Swing mode leaves it unchanged.
		if(ui instanceof SwingWizardUI)
			logEvent(this, "dbg", "running in Swing mode");
		else {
			logEvent(this, "dbg", "running in Silent mode");
		     DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");
		     db2eConfigProps.setIsSilent("true");
		}
	}

}

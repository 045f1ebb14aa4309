/*
 * Copies its configured path property into the DB2 path of the shared DB2eInstallProps bean when
 * executed.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

public class SetDB2PathAction extends WizardAction {

	private String path;

	public void execute(WizardBeanEvent e) {
		DB2eInstallProps ph = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");
		logEvent(this, "dbg", "Setting DB2 Path to : " + path);

		// A path that was never set stays null and is passed on as null.
		ph.setDb2Path(path);
	}

	public void build(WizardBuilderSupport support) {
		super.build(support);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}

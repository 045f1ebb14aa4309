/*
 * Wizard panel bean with only a description; it holds no state or checks.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardPanel;

public class InvalidDB2Panel extends WizardPanel {

	public InvalidDB2Panel() {
		setDescription("Invalid DB2 Panel");
	}
}

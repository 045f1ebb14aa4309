/*
 * Logs a configured message and, when its exit property is the string "true", ends the JVM with
 * status -1.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class LogStatusAction extends WizardAction {

	private String message;
	private String exit;

	public void execute(WizardBeanEvent e) {
		logEvent(this, "dbg", "Executing LogStatusAction");
		logEvent(this, "dbg", message);

		// Only the exact, case-sensitive value "true" exits; "TRUE" continues.
		if (exit.equals("true"))
			System.exit(-1);
	}

	public String getExit() {
		return exit;
	}

	public void setExit(String exit) {
		this.exit = exit;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}

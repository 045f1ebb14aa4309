/*
 * Records the current local time and date as strings in DB2eInstallProps.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.util.GregorianCalendar;

public class SetInstallTimeAction extends WizardAction {

	public void execute(WizardBeanEvent e) {

		logEvent(this, "dbg", "Executing SetInstallTimeAction");
		
		DB2eInstallProps  ph = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");

		GregorianCalendar gc = new GregorianCalendar();

		// HOUR_OF_DAY is the 24-hour field and no padding is added, so 14:05:09 becomes "14:5:9".
		ph.setRuntime(new StringBuffer(String.valueOf(gc.get(gc.HOUR_OF_DAY))).append(":").append(gc.get(gc.MINUTE)).append(":").append(gc.get(gc.SECOND)).toString());
		// The order is year, day of month, month; MONTH is zero-based, hence the +1.
		ph.setRundate(new StringBuffer(String.valueOf(gc.get(gc.YEAR))).append("-").append(gc.get(gc.DAY_OF_MONTH)).append("-").append((gc.get(gc.MONTH)+1)).toString());

		logEvent(this, "dbg", "Exiting SetInstallTimeAction");
	}
}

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
		ph.setRuntime(gc.get(GregorianCalendar.HOUR_OF_DAY) + ":" + gc.get(GregorianCalendar.MINUTE) + ":" + gc.get(GregorianCalendar.SECOND));
		// The order is year, day of month, month; MONTH is zero-based, hence the +1.
		ph.setRundate(gc.get(GregorianCalendar.YEAR) + "-" + gc.get(GregorianCalendar.DAY_OF_MONTH) + "-" + (gc.get(GregorianCalendar.MONTH)+1));

		logEvent(this, "dbg", "Exiting SetInstallTimeAction");
	}
}

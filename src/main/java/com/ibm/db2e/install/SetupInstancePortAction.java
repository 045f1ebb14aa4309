/*
 * Picks a DB2 instance port that no earlier run of this action has claimed. It reads the
 * configured port from the shared DB2eInstallProps bean, steps past values already in its ports
 * collection, records the chosen one there and writes it back.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class SetupInstancePortAction extends WizardAction {

    public void execute(WizardBeanEvent evt) {
        logEvent(this, "dbg", "Executing SetupInstancePortActions");

        DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");

        String port = db2eConfigProps.getDb2InstancePort();

        boolean done = false;

        int p = Integer.parseInt(port);

        // Move up from the configured port until one is found that is not already in use
        while (!done && (p <= 65535)) {
            if (db2eConfigProps.ports.contains(Integer.toString(p)))
                p++;
            else {
                done = true;
            }
        }

        // Example: a configured 50000 with "50000" and "50001" already in ports gives 50002.
        // Adding it means the next run starting from 50000 moves on to 50003.
        port = Integer.toString(p);
        db2eConfigProps.ports.add(port);

        db2eConfigProps.setDb2InstancePort(port);

        logEvent(this, "dbg", "The new value for the DB2 Instance port is : " + port);

        logEvent(this, "dbg", "Exiting SetupInstancePortActions");
    }

}

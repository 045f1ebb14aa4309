/*
 * Detects an existing DB2 install on Unix and records the result in the shared DB2eInstallProps
 * bean. If /usr/local/bin/db2ls is missing, it marks DB2 as not found and turns on the embedded
 * database. Otherwise it runs db2ls -c, parses the install path and version from the output, and
 * sets the same flags from whether any entry was parsed. Any exception is only logged, so the bean
 * stays as it stood at the moment of failure.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class UnixDB2DetectAction extends WizardAction {

    public UnixDB2DetectAction()
    {

    }

    public void execute(WizardBeanEvent evt)
    {
        logEvent(this, "dbg", "Executing UnixDB2DetectAction");

        File fileLs = new File("/usr/local/bin/db2ls");
        String[] cmd = {"/usr/local/bin/db2ls","-c"};
        DB2eInstallProps db2eInstallProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");

        try {
            logEvent(this, "dbg", "Executing command db2ls -c");
            logEvent(this, "dbg", "db2NotFound=" + db2eInstallProps.getDb2NotFound() + " && embeddedUDB=" + db2eInstallProps.getEmbeddedUDB());
            // No process is started in this branch, and both flags are forced to "true" whatever
            // they held before.
            if (!fileLs.exists()){
                db2eInstallProps.setDb2NotFound("true");
                db2eInstallProps.setEmbeddedUDB("true");
                logEvent(this, "dbg", "db2ls not exist:db2NotFound=" + db2eInstallProps.getDb2NotFound() + " embeddedUDB=" + db2eInstallProps.getEmbeddedUDB());
            } else {
                Process p = Runtime.getRuntime().exec(cmd);
                BufferedReader bfr  = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String str = bfr.readLine();
                boolean foundUDB = false;
                // Only the line right after each #PATH header is parsed, and the loop reads on to
                // the end of the output. With several headers, the last entry's values are the
                // ones left in the bean.
                while (str != null) {
                    if (str.toUpperCase().startsWith("#PATH")) {
                        // The line after the header holds "path:version.release.modification.fixpack"
                        str = bfr.readLine();
                        if (str != null) {
                            foundUDB = true;
                            logEvent(this, "dbg", "Install found DB2 UDB v9.1 installed on the system!");

                            StringTokenizer pathAndVersion = new StringTokenizer(str, ":");

                            db2eInstallProps.setDb2Path(pathAndVersion.nextToken());

                            String versionString = pathAndVersion.nextToken();

                            StringTokenizer versionParts = new StringTokenizer(versionString, ".");

                            db2eInstallProps.setDb2Version(versionParts.nextToken());
                            db2eInstallProps.setDb2Release(versionParts.nextToken());
                            db2eInstallProps.setDb2Modification(versionParts.nextToken());
                            db2eInstallProps.setDb2Fixpack(versionParts.nextToken());

                        }
                        else
                            break;
                    }
                    str = bfr.readLine();
                }
                bfr.close();
                // The output is read to its end before waiting. The exit status is only logged and
                // plays no part in the result.
                int exitStatus = p.waitFor();
                logEvent(this, "dbg", "Command exit status : " + exitStatus);
                if (!foundUDB){
                    logEvent(this, "dbg", "Install did not find DB2 UDB v9.1 installed on the system!!!!");
                    db2eInstallProps.setDb2NotFound("true");
                    db2eInstallProps.setEmbeddedUDB("true");
                }
                else{
                    logEvent(this, "dbg", "Install found DB2 UDB v9.1 installed on the system.");
                    // Only db2NotFound changes here; embeddedUDB keeps whatever value it already
                    // had.
                    if (db2eInstallProps.getDb2NotFound().startsWith("true"))
                        db2eInstallProps.setDb2NotFound("false");
                }

                    logEvent(this, "dbg", "db2ls exist:db2NotFound=" + db2eInstallProps.getDb2NotFound() + " embeddedUDB=" + db2eInstallProps.getEmbeddedUDB());

            }

        }
        catch (Exception e){
            // Reached on a failed exec, a read or wait error, or a malformed output line. Setters
            // called before the failure keep their values, and the flags are not reset.
            logEvent(this, "err", e);
            logEvent(this, "dbg", "Exception:db2NotFound=" + db2eInstallProps.getDb2NotFound() + " embeddedUDB=" + db2eInstallProps.getEmbeddedUDB());
            logEvent(this, "dbg", "Install did not find DB2 UDB v9.1 installed on the system!!!");
        }
        logEvent(this, "dbg", "Exiting UnixDB2DetectAction");
    }

    public void build(WizardBuilderSupport support) {
        super.build(support);
    }
}

/*
 * Writes a key=value response file for an unattended UDB server install on Unix. It first sets the
 * DB2eInstallProps bean's embeddedUDB to "true", which is the flag GenerateUnixDB2eResponseFile
 * checks before writing its DB2 lines. The output holds fixed product, license and install-type
 * values, a FILE line from the resolved db2Path, and a package location under the JVM working
 * directory. It then writes one LANG line per listed code, the DAS account, and a single instance
 * called inst1 built from the bean's instance, port and fenced-user values. The file name must be
 * set through setFileName first, and errors are only logged.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

/******************************************************************************
*****************************************************************************
*
* Install Shield custom code
*
******************************************************************************
*****************************************************************************/

public class GenerateUnixUDBResponseFile extends WizardAction {
  /**
   * Unresolved output file name, empty by default and resolved on each execute.
   */
  private String fileName = "";

  public void execute(WizardBeanEvent e) {
    logEvent(this, "dbg", "Executing GenerateUnixUDBResponseFile");

    String currentdir;
    // Raw Vector of language codes; its only use is the LANG loop below.
    Vector udbLangs; // installed languages
    
    // Set up languages
    udbLangs = new Vector(0);
    // Every code added here becomes one LANG line in the file, in this order, so the list alone
    // decides which languages are requested.
    udbLangs.add("BR"); // Brazilian Portuguese
    udbLangs.add("CN"); // Simplified Chinese
    udbLangs.add("CZ"); // Czech
    udbLangs.add("DE"); // German
    udbLangs.add("EN"); // English
    udbLangs.add("ES"); // Spanish
    udbLangs.add("FR"); // French
    udbLangs.add("HU"); // Hungarian
    udbLangs.add("IT"); // Italian
    udbLangs.add("JP"); // Japanese
    udbLangs.add("KR"); // Korean
    udbLangs.add("PL"); // Polish
    udbLangs.add("RU"); // Russian
    udbLangs.add("SK"); // Slovakian
    udbLangs.add("TW"); // Traditional Chinese

    String resolvedFileName = resolveString(fileName);
    File responseFile = new File(resolvedFileName);

    // Retrieving the wizard beans
    DB2eInstallProps db2eConfigProps = (DB2eInstallProps)
     getWizardTree().getBean("DB2eInstallProps");

    // Set up some needed variables
    String db2Path = resolveString(db2eConfigProps.getDb2Path());
    // Set before any file work, so the flag stays "true" even if writing fails later.
    db2eConfigProps.setEmbeddedUDB("true");

    // delete the file if it exists
    if (responseFile.exists()) {
      // An existing file is removed so the output starts empty.
      responseFile.delete();
    }
    try {
      responseFile.createNewFile();
    }
    catch(Exception exc) {
      // A creation failure is only logged at debug level, and the FileWriter below still tries the
      // path.
      logEvent(this, "dbg", exc);
    }
    try {
      // Any write exception skips all remaining lines and the close, and is logged at error level.
      BufferedWriter buf = new BufferedWriter(
       new FileWriter(responseFile));

      // Write out data from the panels
      buf.write("PROD=ENTERPRISE_SERVER_EDITION");
      buf.newLine();
      buf.write("FILE=" + db2Path);
      buf.newLine();
      buf.write("LIC_AGREEMENT=ACCEPT");
      buf.newLine();
      buf.write("INSTALL_TYPE=TYPICAL");
      buf.newLine();
      // user.dir is the JVM working directory, e.g. /mnt/cd yields PACKAGE_LOCATION=/mnt/cd/disk1.
      currentdir = System.getProperty("user.dir");
      logEvent(this, "dbg", "currentdir=" + currentdir);
      buf.write("PACKAGE_LOCATION=" + currentdir + File.separator + "disk1");
      buf.newLine();
      // With the fifteen codes above this writes fifteen LANG lines, BR first and TW last.
      for (int i = 0; i < udbLangs.size();i++) {
         buf.write("LANG=" + udbLangs.elementAt(i));
         buf.newLine();
      }
      buf.write("DAS_CONTACT_LIST=LOCAL");
      buf.newLine();
      // The DAS account uses the bean's DAS name, group, home and password, with the password
      // written as stored.
      buf.write("DAS_USERNAME=" + db2eConfigProps.getDasInstance());
      buf.newLine();
      buf.write("DAS_GROUP_NAME=" + db2eConfigProps.getDasInstanceGroup());
      buf.newLine();
      buf.write("DAS_HOME_DIRECTORY=" + db2eConfigProps.getDasInstanceHome());
      buf.newLine();
      buf.write("DAS_PASSWORD=" + db2eConfigProps.getDasInstancePassword());
      buf.newLine();
      // Declares a single instance named inst1; every following key carries the inst1 prefix to
      // configure it.
      buf.write("INSTANCE=inst1");
      buf.newLine();
      buf.write("inst1.TYPE=ese");
      buf.newLine();
      buf.write("inst1.NAME=" + db2eConfigProps.getDb2Instance());
      buf.newLine();
      buf.write("inst1.GROUP_NAME=" + db2eConfigProps.getDb2InstanceGroup());
      buf.newLine();
      buf.write("inst1.HOME_DIRECTORY=" + db2eConfigProps.getDb2InstanceHome());
      buf.newLine();
      buf.write("inst1.PASSWORD=" + db2eConfigProps.getDb2InstancePassword());
      buf.newLine();
      buf.write("inst1.AUTOSTART=YES");
      buf.newLine();
      buf.write("inst1.AUTHENTICATION=SERVER");
      buf.newLine();
      // Service name joins the instance name and port, e.g. db2inst1 and 50000 give
      // inst1.SVCENAME=db2inst1_50000.
      buf.write("inst1.SVCENAME=" + db2eConfigProps.getDb2Instance() + "_" +db2eConfigProps.getDb2InstancePort());
      buf.newLine();
      buf.write("inst1.PORT_NUMBER=" + db2eConfigProps.getDb2InstancePort());
      buf.newLine();
      // FCM port and logical node count are fixed values, not taken from the bean.
      buf.write("inst1.FCM_PORT_NUMBER=60000");
      buf.newLine();
      buf.write("inst1.MAX_LOGICAL_NODES=4");
      buf.newLine();
      // The fenced user fields come from the bean's fence getters in name, group, home, password
      // order.
      buf.write("inst1.FENCED_USERNAME=" + db2eConfigProps.getFenceInstance());
      buf.newLine();
      buf.write("inst1.FENCED_GROUP_NAME=" +
       db2eConfigProps.getFenceInstanceGroup());
      buf.newLine();
      buf.write("inst1.FENCED_HOME_DIRECTORY=" + 
       db2eConfigProps.getFenceInstanceHome());
      buf.newLine();
      buf.write("inst1.FENCED_PASSWORD=" + 
       db2eConfigProps.getFenceInstancePassword());
      buf.newLine();
 
      // flush and close the stream
      buf.flush();
      buf.close();
    } catch (Exception exc) {
      logEvent(this, "err", exc);
    }
    logEvent(this, "dbg", "Exiting GenerateUnixUDBResponseFile");
  }

  /**
   * Wizard property accessor for the unresolved file name.
   */
  public String getFileName() {

     return fileName;
  }

  /**
   * Stores the raw name; resolveString is applied in execute.
   */
  public void setFileName(String string) {

    fileName = string;
  }
}

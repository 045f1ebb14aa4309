/*
 * Writes a key=value response file for an unattended UDB server install on Windows. It sets
 * embeddedUDB to "true" on the DB2eInstallProps bean. It then picks the first port from 50000
 * upward that is not listed in the bean's ports collection. The file gets a fixed instance named
 * DB2 on that port, a FILE path with "%" turned back into blanks, and the same user and password
 * for both the instance and DAS. It also writes LANG=EN, plus a second LANG line when the default
 * locale's language, under the list's code for it, is in the built-in list.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Locale;
import java.util.Vector;

/******************************************************************************
*****************************************************************************
*
* Install Shield custom code
*
******************************************************************************
*****************************************************************************/

public class GenerateWindowsUDBResponseFile extends WizardAction {
  /**
   * Unresolved output file name, empty by default and resolved at each execute.
   */
  private String fileName = "";

  public void execute(WizardBeanEvent e) {
    logEvent(this, "dbg", "Executing GenerateWindowsUDBResponseFile");
    File responseFile = new File(resolveString(fileName));
 
    // Retrieving the wizard beans
    DB2eInstallProps db2eConfigProps = (DB2eInstallProps)
     getWizardTree().getBean("DB2eInstallProps");

    // Set up some needed variables
    String db2Path = resolveString(db2eConfigProps.getDb2Path());
    // One user and password pair is used for both the DB2 instance lines and the DAS lines.
    String db2User = db2eConfigProps.getDb2User();
    String db2Password = db2eConfigProps.getDb2Password();

    // Forced to "true" before writing, so a later DB2e response file includes its DB2 section.
    db2eConfigProps.setEmbeddedUDB("true");

    // Upper-cased language of the JVM default locale, e.g. "de" becomes "DE", compared against
    // udbLangs below, which names Portuguese, Chinese, Czech, Japanese and Korean by country.
    String currentLocale = 
     Locale.getDefault().getLanguage().toUpperCase();
    if (currentLocale.equals("PT")) currentLocale = "BR";
    if (currentLocale.equals("ZH")) currentLocale = Locale.getDefault().getCountry().equals("TW") ? "TW" : "CN";
    if (currentLocale.equals("CS")) currentLocale = "CZ";
    if (currentLocale.equals("JA")) currentLocale = "JP";
    if (currentLocale.equals("KO")) currentLocale = "KR";
    Vector udbLangs; // installed languages
 
    // Here the list only filters the locale language; it is never written out in full.
    udbLangs = new Vector(0);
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
 
    // first port from 50000 up that is not already in use
    String port1 = "50000";
    // The ports collection holds strings, so each candidate is turned into text before the lookup.
    // E.g. with "50000" and "50001" taken, the loop ends at 50002. If every port through 65535 is
    // taken, i stops at 65536.
    boolean done = false;
    int i = Integer.parseInt(port1);
    while (!done && i <=65535) {
     if (db2eConfigProps.ports.contains(Integer.toString(i))) {
        i++;
      }
     else {
        done = true;
      }
    }
    // The chosen number is written only as DB2.PORT_NUMBER.
    port1 = Integer.toString(i);
    // delete the file if it exists
    if (responseFile.exists()) {
      responseFile.delete();
    }
    try {
      responseFile.createNewFile();
    } catch (Exception exc) {
      // A creation failure is only logged at debug level, and the FileWriter below still opens the
      // path.
      logEvent(this, "dbg", exc);
    }
    try {
      // Any write exception skips the remaining lines and the close, and is logged at error level.
      BufferedWriter buf = new BufferedWriter(
      new FileWriter(responseFile));

      // Write out data from the panels
      buf.write("PROD=ENTERPRISE_SERVER_EDITION");
      buf.newLine();
      buf.write("LIC_AGREEMENT=ACCEPT");
      buf.newLine();
      buf.write("INSTALL_TYPE=TYPICAL");
      buf.newLine();
      buf.write("DAS_CONTACT_LIST=LOCAL");
      buf.newLine();
      // Instance name, default instance and service name are fixed to DB2 rather than taken from
      // the bean.
      buf.write("INSTANCE=DB2");
      buf.newLine();
      buf.write("DB2.NAME=DB2");
      buf.newLine();
      buf.write("DEFAULT_INSTANCE=DB2");
      buf.newLine();
      buf.write("DB2.SVCENAME=db2c_DB2");
      buf.newLine();
      buf.write("DB2.DB2COMM=TCPIP");
      buf.newLine();
      buf.write("DB2.PORT_NUMBER=" + port1);
      buf.newLine();
      buf.write("DB2.FEDERATED=NO");
      buf.newLine();
      buf.write("DB2.AUTOSTART=YES");
      buf.newLine();
      // % in the stored path stands for a blank
      buf.write("FILE=" + db2Path.replaceAll("%", " "));
      buf.newLine();
      buf.write("DB2.USERNAME=" + db2User);
      buf.newLine();
      buf.write("DB2.PASSWORD=" + db2Password);
      buf.newLine();
      buf.write("DAS_USERNAME=" + db2User);
      buf.newLine();
      buf.write("DAS_PASSWORD=" + db2Password);
      buf.newLine();
      // EN is always written; with an English default locale a second identical LANG=EN line
      // follows.
      buf.write("LANG=EN");
      buf.newLine();
      if (udbLangs.contains(currentLocale)) {
        buf.write("LANG=" + currentLocale);
      }
      // The newline runs whether or not the locale matched, so an unlisted locale leaves a
      // trailing empty line.
      buf.newLine();

      // flush and close the stream
      buf.flush();
      buf.close();
    } catch (Exception exc) {
      logEvent(this, "err", exc);
    }
    logEvent(this, "dbg", "Exiting GenerateWindowsUDBResponseFile");
  }

  /**
   * Wizard property accessor for the unresolved file name.
   */
  public String getFileName() {

     return fileName;
  }

  public void setFileName(String string) {

    fileName = string;
  }
}

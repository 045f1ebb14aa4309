/*
 * Writes the Windows response file that replays this wizard's choices, in the same line format as
 * the Unix DB2e action. There are two differences. First, the server and documentation feature
 * lines each sit in their own try, so a failure reading or writing one is logged and the rest of
 * the file is still written. Second, when embeddedUDB is "true" the DB2 section holds db2NotFound,
 * embeddedUDB, a db2Path with blanks turned into "%", and the DB2 user and password. The file name
 * comes from setFileName and is resolved per run.
 */
package com.ibm.db2e.install;

import com.installshield.product.service.product.ProductService;
import com.installshield.product.wizardbeans.SetupTypePanel;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/******************************************************************************
*****************************************************************************
*
* Install Shield custom code
*
******************************************************************************
*****************************************************************************/

public class GenerateWindowsDB2eResponseFile extends WizardAction {
  /**
   * Unresolved output file name, empty by default.
   */
  private String fileName = "";

  public void execute(WizardBeanEvent e) {
    logEvent(this, "dbg", "Executing GenerateWindowsDB2eResponseFile");
    String propString;
 
    String installLocation = "";
    // Resolved on every execute, so earlier wizard input can shape the path.
    File responseFile = new File(resolveString(fileName));

    // Retrieving the wizard beans
    DB2eInstallProps db2eConfigProps = (DB2eInstallProps)
     getWizardTree().getBean("DB2eInstallProps");
    // Source of the selected setup type id written below.
    SetupTypePanel setupPanel = (SetupTypePanel)
     getWizardTree().getBean("SetupTypePanel");

    // Set up some needed variables
    propString = "-W DB2eInstallProps.";

    // delete the file if it exists
    if (responseFile.exists()) {
      // The old file is deleted so writing starts from an empty file.
      responseFile.delete();
    }
    try {
      responseFile.createNewFile();
    }
    catch(Exception exc) {
      // Creation failure is logged only at debug level, and writing is still attempted.
      logEvent(this, "dbg", exc);
    }
    try {
      ProductService ps = (ProductService)getService("productService");
      // Install location is read from /product.xml with a null bean id, and quoted when written.
      installLocation = (String)ps.getProductBeanProperty("/product.xml",
       null, "installLocation");
      // Exceptions outside the two inner tries abort the rest of the file and the close.
      BufferedWriter buf = new BufferedWriter(new FileWriter(responseFile));
 
      // Write out data from the panels
      buf.write("-P installLocation=\"" + installLocation + "\"");
      buf.newLine();
      buf.write("-G licenseAccepted=true");
      buf.newLine();
      buf.write(propString + "setupType=" +
       setupPanel.getSelectedSetupTypeId());
      buf.newLine();
      // This client line has no inner try, so a failure here skips everything after it.
      buf.write(propString + "DB2eClientFeature=" +
       (Boolean)ps.getProductBeanProperty("/product.xml", "DB2eClientFeature",
          "active"));
       buf.newLine();
      // An inner catch keeps a failure on this feature from stopping the documentation and DB2
      // lines.
      try {
        buf.write(propString + "DB2eServerFeature=" +
         (Boolean)ps.getProductBeanProperty("/product.xml", "DB2eServerFeature",
            "active"));
        buf.newLine();
        } catch (Exception exc) {
         logEvent(this, "err", exc);
      }
      try {
        buf.write(propString + "DB2eDocumentationFeature=" + 
         (Boolean)ps.getProductBeanProperty("/product.xml", "DB2eDocumentationFeature",
            "active"));
        buf.newLine();
        } catch (Exception exc) {
         logEvent(this, "err", exc);
      }
      // DB2 lines are written only when the flag string equals "true", as
      // GenerateWindowsUDBResponseFile sets it.
      if (db2eConfigProps.getEmbeddedUDB().equals("true")) {

       buf.write(propString + "db2NotFound=" +
        resolveString(db2eConfigProps.getDb2NotFound()));
       buf.newLine();
       buf.write(propString + "embeddedUDB=" +
        resolveString(db2eConfigProps.getEmbeddedUDB()));
       buf.newLine();
       // blanks in the path are stored as %
       String db2Path = resolveString(db2eConfigProps.getDb2Path());
       // E.g. "C:\Program Files\SQLLIB" is written as "C:\Program%Files\SQLLIB";
       // GenerateWindowsUDBResponseFile turns "%" back into blanks.
       buf.write(propString + "db2Path=" + db2Path.replaceAll(" ", "%"));
       buf.newLine();
       // User and password are written unresolved, exactly as the bean holds them.
       buf.write(propString + "db2User=" + db2eConfigProps.getDb2User());
       buf.newLine();
       buf.write(propString + "db2Password=" + db2eConfigProps.getDb2Password());
       buf.newLine();
      }

      // flush and close the stream
      buf.flush();
      buf.close();
    } catch (Exception exc) {
        logEvent(this, "err", exc);
    }
    logEvent(this, "dbg", "Exiting GenerateWindowsDB2eResponseFile");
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

/*
 * Writes a Unix response file that replays this wizard's choices, one option per line. On each
 * execute the file named by fileName is deleted and recreated. It then gets the install location,
 * a license line, the selected setup type and the active flags of three features, read from
 * ProductService and SetupTypePanel. DB2 path and user lines are added only when the
 * DB2eInstallProps bean reports embeddedUDB as "true". The file name must be set through
 * setFileName before execute runs. Failures are only logged, so the wizard continues even with a
 * partial or empty file.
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
public class GenerateUnixDB2eResponseFile extends WizardAction
{
   /**
    * Unresolved file name, empty by default; it is passed through resolveString on every execute
    * rather than once.
    */
   private String fileName = "";

   public void execute(WizardBeanEvent e)
   {
      logEvent(this, "dbg", "Executing GenerateUnixDB2eResponseFile");
      // Resolving inside execute means values set by earlier wizard steps are reflected in the
      // path.
      String resolvedFileName = resolveString(fileName);
      File responseFile = new File(resolvedFileName);
 
      // Retrieving the wizard beans
      DB2eInstallProps db2eConfigProps = (DB2eInstallProps)
       getWizardTree().getBean("DB2eInstallProps");
      // Supplies the id of the setup type the user picked, written below as setupType.
      SetupTypePanel setupPanel = (SetupTypePanel)
       getWizardTree().getBean("SetupTypePanel");
      // Set up some needed variables
      String installLocation = "";
      // Prefix for every bean property line, e.g. setupType becomes "-W
      // DB2eInstallProps.setupType=<id>".
      String propString = "-W DB2eInstallProps.";
      // delete the file if it exists
      if (responseFile.exists()) {
        // The return value of delete is ignored; an empty file is wanted before writing starts.
        responseFile.delete();
      }
      try {
        responseFile.createNewFile();
      } catch (Exception exc) {
        // A creation failure is only logged at debug level, and the FileWriter below still tries
        // to open the path.
        logEvent(this, "dbg", exc);
      }
      try {
        ProductService ps = (ProductService)getService("productService");
        // Read with a null bean id from /product.xml, and written below wrapped in double quotes,
        // unlike every other value.
        installLocation = (String)ps.getProductBeanProperty("/product.xml", null, "installLocation");
        // Any exception from here on skips all remaining lines and the close, and lands in the
        // error log below.
        BufferedWriter buf = new BufferedWriter(
           new FileWriter( responseFile));
        // Write out data from the panels
        buf.write("-P installLocation=\"" + installLocation + "\"");
        buf.newLine();
        buf.write("-G licenseAccepted=true");
        buf.newLine();
        buf.write(propString + "setupType=" +
         setupPanel.getSelectedSetupTypeId());
        buf.newLine();
        // The Boolean is concatenated, so the line reads "true" or "false", or "null" when the
        // property is absent.
        buf.write(propString + "DB2eClientFeature=" +
         (Boolean)ps.getProductBeanProperty("/product.xml", "DB2eClientFeature",
            "active"));
         buf.newLine();
        buf.write(propString + "DB2eServerFeature=" +
         (Boolean)ps.getProductBeanProperty("/product.xml", "DB2eServerFeature",
            "active"));
        buf.newLine();
        buf.write(propString + "DB2eDocumentationFeature=" + 
         (Boolean)ps.getProductBeanProperty("/product.xml", "DB2eDocumentationFeature",
            "active"));
        buf.newLine();
        // The DB2 lines depend on this string flag, which GenerateUnixUDBResponseFile sets to
        // "true".
        if (db2eConfigProps.getEmbeddedUDB().equals("true")) {
           // Only db2NotFound, embeddedUDB and db2Path go through resolveString; the user values
           // below are written exactly as stored.
           buf.write(propString + "db2NotFound=" + resolveString(db2eConfigProps.getDb2NotFound()));
           buf.newLine();
           buf.write(propString + "embeddedUDB=" + resolveString(db2eConfigProps.getEmbeddedUDB()));
           buf.newLine();
           buf.write(propString + "db2Path=" + resolveString(db2eConfigProps.getDb2Path()));
           buf.newLine();
           // Three accounts follow, DAS, instance and fenced, each with name, group, home and
           // password in that fixed order.
           buf.write(propString + "dasInstance=" + db2eConfigProps.getDasInstance());
           buf.newLine();
           buf.write(propString + "dasInstanceGroup=" + db2eConfigProps.getDasInstanceGroup());
           buf.newLine();
           buf.write(propString + "dasInstanceHome=" + db2eConfigProps.getDasInstanceHome());
           buf.newLine();
           buf.write(propString + "dasInstancePassword=" + db2eConfigProps.getDasInstancePassword());
           buf.newLine();
           buf.write(propString + "db2Instance=" + db2eConfigProps.getDb2Instance());
           buf.newLine();
           buf.write(propString + "db2InstanceGroup=" + db2eConfigProps.getDb2InstanceGroup());
           buf.newLine();
           buf.write(propString + "db2InstanceHome=" + db2eConfigProps.getDb2InstanceHome());
           buf.newLine();
           buf.write(propString + "db2InstancePassword=" + db2eConfigProps.getDb2InstancePassword());
           buf.newLine();
           buf.write(propString + "fenceInstance=" + db2eConfigProps.getFenceInstance());
           buf.newLine();
           buf.write(propString + "fenceInstanceGroup=" + db2eConfigProps.getFenceInstanceGroup());
           buf.newLine();
           buf.write(propString + "fenceInstanceHome=" + db2eConfigProps.getFenceInstanceHome());
           buf.newLine();
           buf.write(propString + "fenceInstancePassword=" + db2eConfigProps.getFenceInstancePassword());
           buf.newLine();
        }        
        // flush and close the stream
        buf.flush();
        buf.close();
      } catch (Exception exc) {
        logEvent(this, "err", exc);
      }
      // Logged even after errors, because every exception above is caught.
      logEvent(this, "dbg", "Exiting GenerateUnixDB2eResponseFile");
   }

  /**
   * Wizard property accessor for the unresolved file name.
   */
  public String getFileName() {

    return fileName;
  }

  /**
   * Stores the raw name; resolution happens later in execute.
   */
  public void setFileName(String string) {

    fileName = string;
  }
}

/*
 * Rewrites config/dsyconfig.properties under the install location from its copy in config/backup.
 * It substitutes configuration values collected by the wizard and the build number taken from
 * db2e.properties. Most values come from the DB2eConfigProps bean; the JDBC directory comes from a
 * user input panel chosen by operating system. The backup is read line by line: a line whose key
 * prefix matches a known setting is rewritten as that key plus the new value, and any other line
 * is copied unchanged. isValid reports the outcome as a string, and most failure paths also try to
 * rename the backup onto the target path.
 */
package com.ibm.db2e.config;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizardx.panels.UserInputPanel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
* This class is used to update the file
*    - /config/dsyconfig.properties
* from its backup copy.
*/
public class UpdateDistributedServerConfigPropertiesAction 
    extends WizardAction 
{    
    /**
     * Outcome flag read through getIsValid. It holds "false" when a required file is missing or
     * writing fails and "true" once the target file is found. It starts empty and stays empty if
     * db2e.properties cannot be opened.
     */
    private String isValid = "";

    public void execute(WizardBeanEvent e) 
    {
        logEvent(this, "dbg", "Executing UpdateDistributedServerConfigPropertiesAction");

        DB2eConfigProps props = (DB2eConfigProps) getWizardTree().getBean("DB2eConfigProps");
	    UserInputPanel infoPanel2 = null;

	    // Panel bean names are chosen by platform: SeverPanel3 on Windows and SeverPanel4
	    // elsewhere, with the names as they stand.
	    if (( System.getProperty("os.name").trim().toLowerCase()).startsWith("windows"))
	    {
	        infoPanel2 = (UserInputPanel) getWizardTree().getBean("SeverPanel3");
	    }
	    else 
	    {
	        infoPanel2 = (UserInputPanel) getWizardTree().getBean("SeverPanel4");
        }


        // All three paths are built from this location; with install directory /opt/x, the target
        // is /opt/x/config/dsyconfig.properties and the source is
        // /opt/x/config/backup/dsyconfig.properties.
        String installDir = props.getInstallLocation();
 
// Updating ./config/dsyconfig.properties
        File f = new File(installDir + 
            File.separator + "config", 
            "dsyconfig.properties");  
        File backFile = new File(installDir + 
            File.separator + "config" +
            File.separator + "backup", 
            "dsyconfig.properties");    
        
        File db2eFile = new File(installDir + 
            File.separator + "db2e.properties"); 

        String str = "";
        BufferedReader in;
        BufferedWriter out;


        //Configuration parameters to process:
        String dsyctldbUser = props.getDsyctldbUser();   
        String dsyctldbPassword = props.getDsyctldbPassword();
        
        String remoteHost = props.getRemoteHost();
        String remoteConnectionPort = props.getRemoteConnectionPort();

        // The third field of the chosen panel holds the JDBC directory; backslashes are turned
        // into forward slashes, so C:\sqllib\java is written as C:/sqllib/java and no backslash
        // reaches the properties file.
        String jdbcDirectory = infoPanel2.getFields()[2].getValue();
        String jdbcDriverClasspath = jdbcDirectory.replace('\\','/');
        String ip = props.getIp();
        String serverName = props.getServerName();   
        String instance = props.getInstance();
        String instanceLang = props.getInstanceLang();
        String serverport = props.getServerport();
        String sslport = props.getSslport();
        String soapport = props.getSoapport();
        String bootport = props.getBootport();
        String startServer = props.getStartWindowsService();
        String winAdminUser = props.getWinAdminUser();
        String winAdminPassword = props.getWinAdminPassword();

        // An empty instance name falls back to DB2.
        if(instance.equals(""))
          instance = "DB2";  

        // cfStr and cfVal are parallel arrays: a line starting with the prefix at index i is
        // replaced by that prefix plus the value at the same index, so both must keep the same
        // length and order. The password prefix is listed twice so a line with a space before the
        // equals sign is matched too, and the space is kept in the rewritten line.
        String[] cfStr = { "createControldb=", "dsyctldbUser=", "dsyctldbPassword=",
                      "dsyctldbPassword =", "remoteHost=", "remoteConnectionPort=", 
                      "ip=", "serverName=", "jdbcDriverClasspath=", "instance=", "instanceLang=", "serverPort=",
                      "sslPort=", "soapPort=", "bootPort=", "startServer=", "winAdminUser=", "winAdminPassword="};

        // createControldb is always written as false, whatever the backup holds.
        String[] cfVal = { "false", dsyctldbUser, dsyctldbPassword, dsyctldbPassword, remoteHost, remoteConnectionPort, 
                         ip, serverName , jdbcDriverClasspath, instance, instanceLang, serverport, sslport, soapport, bootport, startServer, 
                         winAdminUser, winAdminPassword};

        String dsyBuildDateStr = "dsyBuildDate=";

        String dsyBuildDate = "";

        // Set when the current line has been replaced, so the original line is not copied as well;
        // it is cleared again before the next line.
        boolean prop = false;

// Get buildnumber from db2e.properties
        if ( !db2eFile.exists() )
        {
     		logEvent(this, "err", "db2e.properties file does not exist. Exiting...");
     		isValid = "false";
            return;
        }
        
        try
        {
        	in = new BufferedReader(new FileReader(db2eFile));
        } 
        catch (IOException exc)
        {
			logEvent(this, "err", "Can not open de2e.properties file. Exiting...");
			logEvent(this, "err", "IOException: " + exc);
			return;
        }
        
        try
        {
         	   str = in.readLine();
         	   while (str != null ) 
         	   {
			    logEvent(this, "dbg", "db2e |"+str);
                // Every line is scanned, so if buildnumber appears more than once the last value
                // wins; if it is absent, dsyBuildDate stays empty and the build date key is
                // written with an empty value.
                if (str.startsWith("buildnumber=") )
                {
                   dsyBuildDate = str.substring("buildnumber=".length());
			       logEvent(this, "dbg", "Get buildnumber  |"+dsyBuildDate);

                }
         	      str = in.readLine();
           	   }

        	   in.close(); in = null;
        } 
        catch (IOException exc1)
        {
	   		// A read error here is logged but does not stop the action; any build number found
	   		// before the error is still used.
	   		logEvent(this, "err", "Can not get buildnumber . Exiting...");
			logEvent(this, "err", "IOException: " + exc1);
        }

// Update dsyconfig.properties
        if ( !f.exists() )
        {
     		logEvent(this, "err", "Config properties file does not exist. Exiting...");
     		isValid = "false";
            return;
        }
        isValid = "true"; 
        
        try
        {
        	in = new BufferedReader(new FileReader(backFile));
        } 
        catch (IOException exc)
        {
	   		logEvent(this, "err", "Can not update config properties file. Exiting...");
			logEvent(this, "err", "IOException: " + exc);
			backFile.renameTo(f);
			isValid = "false";
			return;
        }
        
        try
        {
        	// Opening the FileWriter truncates the target, so from here on the backup is the only
        	// copy of the settings.
        	out = new BufferedWriter(new FileWriter(f));
        } 
        catch (IOException exc)
	    {
	   		logEvent(this, "err", "Can not update config properties file. Exiting...");
			logEvent(this, "err", "IOException: " + exc);
			backFile.renameTo(f);
			isValid = "false";
			return;		
		}
        
	    try
        {
        	   str = in.readLine();
        	   while (str != null ) 
        	   {
                  // Each line is tested against every prefix; for example, serverPort=9080 in the
                  // backup becomes serverPort= followed by the port from the wizard.
                  for (int ii=0; ii < cfStr.length; ii++)
                  {     
                     if (str.startsWith(cfStr[ii]) )
                     {
                        out.write(cfStr[ii]+cfVal[ii]);
		        
                        out.newLine();
                        prop = true;
                     }
                  }
                  
                  // The build date key takes the buildnumber value read from db2e.properties.
                  if (str.startsWith(dsyBuildDateStr) )
                  {
                     out.write(dsyBuildDateStr+dsyBuildDate);
                     out.newLine();
			         logEvent(this, "dbg", "New one  |"+dsyBuildDateStr+dsyBuildDate);
                     prop = true;
                  }


                  if (!prop)
                  {
                     out.write(str);
                     out.newLine(); 
                  }
                  else
        		  {
					prop = false;
        		  }
        	       
                  str = in.readLine();
           	   }

        	   // Each stream is set to null after closing so the finally block does not close it a
        	   // second time.
        	   out.close(); out = null;
        	   in.close(); in = null;
        } 
        catch (IOException exc1)
        {
           // On a read or write error, both streams are closed, the backup is renamed onto the
           // target and isValid becomes false; a failure while closing returns early, but the
           // finally block still runs.
           try
           {
           	   if (out != null)
                  out.close();
           }                    
           catch (IOException exc2)
           {
	          logEvent(this, "err", "Can not update config properties file. Exiting...");
		      backFile.renameTo(f);
			  isValid = "false";
              exc2.printStackTrace();
              return;
           } 

           try
           {
           	  if (in != null)
                  in.close();
           }
           catch (IOException exc3)
           {
	          logEvent(this, "err", "Can not update config properties file. Exiting...");
		      backFile.renameTo(f);
			  isValid = "false";
              exc3.printStackTrace();
              return;
           }

	   		logEvent(this, "err", "Can not update config properties file. Exiting...");
			backFile.renameTo(f);
			isValid = "false";
			exc1.printStackTrace();
        }
        finally 
        {
           // Runs on every path through the rewrite; on success both streams are already null and
           // nothing happens.
           try
           {
           	   if (out != null)
                  out.close();
           }                    
           catch (IOException exc2)
           {
	          logEvent(this, "err", "Can not update config properties file. Exiting...");
		      backFile.renameTo(f);
			  isValid = "false";
              exc2.printStackTrace();
           } 

           try
           {
           	  if (in != null)
                  in.close();
           }
           catch (IOException exc3)
           {
	          logEvent(this, "err", "Can not update config properties file. Exiting...");
		      backFile.renameTo(f);
			  isValid = "false";
              exc3.printStackTrace();
           }
        }

        logEvent(this, "dbg", "Exiting UpdateDistributedServerConfigPropertiesAction");
    }
    
    public String getIsValid()
    {
    	return isValid;
    }
    
    public void setIsValid( String str )
    {
    	isValid = str;
    }
}

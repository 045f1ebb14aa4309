/*
 * Reads the Windows registry for system folders and an installed DB2, then records what it finds
 * in DB2eInstallProps. execute stores SystemRoot and ProgramFilesDir, storing "" when a value is
 * absent, and stores the DB2 path when the DB2 key exists. It then tries a fixed list of edition
 * keys in order; the first key that exists makes evaluateKeyforVersion record its version details
 * and stop the search. Finally it records whether DB2 was found and whether its version is usable.
 * The fields carry state between execute and the helper methods.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

public class WindowsDB2DetectAction extends WizardAction
{
	
	/**
	 * foundversion is set by evaluateKeyforVersion and read by execute to end the search after the
	 * first key that exists.
	 */
	boolean			foundpath 	   = false;
	boolean			foundversion   = false;
	boolean			usableversion  = false;
	boolean			isUDBv9        = false;
	Win32RegistryService regservice = null;
	DB2eInstallProps prop;
	String version = null;
	String release = null;
	String mod = null;
	String fixpack = null;

	public void execute(WizardBeanEvent event) 
	{
		logEvent(this,"dbg","Executing WindowsDB2DetectAction");
		prop = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");

		try
		{
			regservice = (Win32RegistryService)getService("win32RegistryService");
		}
		catch (ServiceException myE)
		{
			logEvent(this,"dbg",myE);
		}

		try
		{

			// Get system root in case DB2 is not installed
			String key = "SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters";
			
			key = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
			String systemroot = regservice.getStringValue(4,key,"SystemRoot",true);
			// null is replaced with "" so the props never receive null for these two values.
			prop.setWin32SystemRoot(systemroot==null?"":systemroot);

			key = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion";
			String programsfiledir = regservice.getStringValue(4,key,"ProgramFilesDir",true);
			prop.setProgramsFileDir(programsfiledir==null?"":programsfiledir);

			key = "SOFTWARE\\IBM\\DB2";
			if (regservice.keyExists(4,key))
			{
				foundpath = true;
				logEvent(this,"dbg","foundpath: " + foundpath);
				String db2path = regservice.getStringValue(4,key,"DB2 Path Name",true);
				assignProductLocation(db2path==null?"":db2path);
			}

		}
		catch (ServiceException myE)
		{
			logEvent(this,"err",myE);
		}

		// If there are no servers found then check to see if only the
		// client is installed.
		String key;

		// Find DB2 version information if it exists
		// DB2 Enterprise
		key = "SOFTWARE\\IBM\\DB2\\DB2 Enterprise Server Edition\\CurrentVersion";
		// The order gives precedence: Enterprise, Workgroup, Connect, Express and finally the
		// client key; each later call is guarded by !foundversion.
		evaluateKeyforVersion(key);

		if (!foundversion)
		{
			// DB2 Enterprise
			key = "SOFTWARE\\IBM\\DB2\\DB2 Enterprise Server Edition\\CurrentVersion";
			evaluateKeyforVersion(key);
		}

		if (!foundversion)
		{
			// DB2 Workgroup
			key = "SOFTWARE\\IBM\\DB2\\DB2 Workgroup Server Edition\\CurrentVersion";
			evaluateKeyforVersion(key);
		}
		
		if (!foundversion)
		{
			// DB2 Connect
			key = "SOFTWARE\\IBM\\DB2\\DB2 Connect Enterprise Edition\\CurrentVersion";
			evaluateKeyforVersion(key);
		}

		if (!foundversion)
		{
			// DB2 Express
			key = "SOFTWARE\\IBM\\DB2\\DB2 Universal Database Express Edition\\CurrentVersion";
			evaluateKeyforVersion(key);
		}

		if (!foundversion)
		{
			// DB2 UDB Clients
			key = "SOFTWARE\\IBM\\DB2\\CurrentVersion";
			evaluateKeyforVersion(key);
		}

		// Record whether DB2 was found and whether its version is usable
		if (!foundversion)
		{
			// When no key is found, DB2 is marked as not found and the embedded UDB is selected.
			prop.setDb2NotFound("true");
			prop.setEmbeddedUDB("true");
		}
		else
		{
			prop.setDb2NotFound("false");
			try
			{
				// Version "9" marks DB2 usable and "8" does not; a null value or a value like
				// "9.1" throws NumberFormatException and also records "false".
				if (Integer.parseInt(version) == 9)
				{
                    prop.setIsDB2Usuable("true");
				}
				else
				{
					prop.setIsDB2Usuable("false");
				}
			}
			catch (NumberFormatException myE)
			{
                prop.setIsDB2Usuable("false");
			}
		}

		logEvent(this,"dbg","Exiting WindowsDB2DetectAction");

	}

	/**
	 * Removes a single trailing backslash, so C:\SQLLIB\ becomes C:\SQLLIB; any further trailing
	 * backslashes are kept.
	 */
	public void assignProductLocation(String path)
	{
		if (path.endsWith("\\"))
		{
			path = path.substring(0,path.length() - 1);
		}
		logEvent(this,"dbg","Setting DB2 Path to : " + path);
		prop.setDb2Path(path);

	}

	public void evaluateKeyforVersion(String key)
	{
		try
		{
			if (regservice.keyExists(4,key))
			{

				// foundversion is set before the values are read, so a ServiceException during a
				// read still stops the search, with only some values stored.
				foundversion = true;
				logEvent(this,"dbg","Regkey found: " + key);

				version = regservice.getStringValue(4,key,"Version",true);
				prop.setDb2Version(version);

				release = regservice.getStringValue(4,key,"Release",true);
				prop.setDb2Release(release);
				
				mod = regservice.getStringValue(4,key,"Modification",true);
				prop.setDb2Modification(mod);

				fixpack = regservice.getStringValue(4,key,"Service Level",true);
				prop.setDb2Fixpack(fixpack);
			}
			else
			{
				logEvent(this,"dbg","Regkey not found: " + key);
			}
		}
		catch (ServiceException myE)
		{
			logEvent(this,"err",myE);
		}
	}

    public void build( WizardBuilderSupport builder )
    {
    	super.build(builder);
    	// Declares the registry service as required when the wizard is built, which execute then
    	// looks up by the same name.
    	builder.putRequiredService("win32RegistryService");
    }

}

/*
 * Detects a .NET Framework install in the Windows registry during an InstallShield wizard, records
 * a Visual Studio version and path in the DB2eInstallProps bean, and activates beans in
 * /product.xml. execute first obtains the registry and product services and returns early if
 * either lookup fails. It then checks the framework key, reads the sdkInstallRoot value, and reads
 * sdkInstallRootv1.1 only when that first value is absent. So the 2002 result wins, and the
 * 2003-only beans are activated only when no 2002 root exists.
 */
package com.ibm.db2e.install;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

public class WindowsNETDetectAction
    extends WizardAction {

    Win32RegistryService regservice = null;

    ProductService ps = null;
    boolean found = false;
    boolean sdk2002 = false;
    boolean sdk2003 = false;



    public void execute(WizardBeanEvent e) {

        logEvent(this, "dbg", "Inside .NET detect action");

	boolean found = false;

	DB2eInstallProps ph = 
	    (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");

	String key = "SOFTWARE\\Microsoft\\.NETFramework";


	try {
	    regservice =
		(Win32RegistryService)
		getService("win32RegistryService");
	} catch (ServiceException se1) {
	    logEvent(this, "err", se1);
	    return;
	}

	try {
        ps = (ProductService) getService("productService");
	} catch (ServiceException se2) {
	    logEvent(this, "err", se2);
	    return;
	}

	// registry root 4 is HKEY_LOCAL_MACHINE
	try {
	    if (regservice.keyExists(4, key)) {
		String netPath =
		    regservice.getStringValue(4, 
					      key, "InstallRoot", true);

		logEvent(this, "dbg", "Found .NET path: " + netPath);
		// Set only when the key exists and the InstallRoot read returns without exception;
		// otherwise all SDK checks are skipped.
		found = true;
	    }
	} catch (ServiceException se3) {
	    logEvent(this, "dbg", "Could not find .NET path: ");
	}

	if (found) {
	    try {
		String sdkPath2002 =
		    regservice.getStringValue(4, 
					      key, "sdkInstallRoot", true);

		// A null value counts as no 2002 SDK, which lets the v1.1 check run.
		if (sdkPath2002 == null) {
		    sdk2002 = false;
		} else {
		    logEvent(this, "dbg", "Found VS .NET 2002 path: " + 
			     sdkPath2002);
		    ph.setVsVersion("2002");
		    ph.setVsPath(sdkPath2002);
		    sdk2002 = true;
		}

	    } catch (ServiceException se4) {
		logEvent(this, "dbg", "Service exception se4");
		sdk2002 = false;
	    }
	    
	    // A machine holding both SDK values is therefore recorded as 2002.
	    if (! sdk2002) {
		try {
		    String sdkPath2003 = 
			regservice.getStringValue(4, 
						  key, "sdkInstallRootv1.1", 
						  true);
		   
		    if (sdkPath2003 == null) {
			sdk2003 = false;
		    } else {
			logEvent(this, "dbg", "Found VS .NET 2003 path: " + 
				 sdkPath2003);
			ph.setVsVersion("2003");
			ph.setVsPath(sdkPath2003);
			sdk2003 = true;
		    }

		} catch (ServiceException se5) {
		    logEvent(this, "dbg", "Service exception se5");
		    sdk2003 = false;
		}    
	    }
	}

	try {

	    // Either SDK activates the registry-update component and marks .NET as usable, but the
	    // NMPCF and NETCF beans need the v1.1 root specifically.
	    if (sdk2002 || sdk2003) {
		 logEvent(this, "dbg", "Found with SDK 2002 or 2003");

		ps.setProductBeanProperty(
					  "/product.xml",
					  "NetRegistryUpdateComponent",
					  "active",
					  "true");
		
		if (sdk2003) {

		    ps.setProductBeanProperty(
					      "/product.xml",
					      "NMPCFInstallUpdateAction",
					      "active",
					      "true");
		    
		    ps.setProductBeanProperty(
					      "/product.xml",
					      "NMPCFUninstallUpdateAction",
					      "active",
					      "true");
		    
		    ps.setProductBeanProperty(
					      "/product.xml",
					      "NETCFInstallExecAction",
					      "active",
					      "true");
		}
		ph.setNetUsuable("true");
	    }
	    
	    
	} catch (ServiceException se6) {
	    logEvent(this, "dbg", "Service exception se6");
	    logEvent(this, "err", se6);
	}
    }
    
    
}

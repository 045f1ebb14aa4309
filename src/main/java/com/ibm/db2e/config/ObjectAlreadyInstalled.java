/*
 * Looks up a product in the installer's registry service by its key and records three results:
 * whether it was found, where it is installed and its install status. Later wizard beans read
 * these through the getters. The version fields are read only when ignoreVersions is false;
 * otherwise the first registry entry for the key is taken. build declares the registry service so
 * the framework supplies it to execute. Each run of execute resets installed and installLocation
 * before looking again.
 */
package com.ibm.db2e.config;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

    /*
     * This action takes in all the required parameters to see if
     * the product is installed.
     * Upon completion it sets some variables that can be checked for:
     * If the product is installed: installed
     * The root location the product is installed into: installLocation
     * The status of the install: installStatus
     */

/**
* 
* ObjectAlreadyInstalled
* 
* This action takes parameters and performs a lookup in the installed products of the system to see if the object exists.
* Unless versions are ignored, the lookup is done by version.
*/
public class ObjectAlreadyInstalled extends WizardAction {

	/**
	 * Registry key of the product, set through setKey and passed to the registry unchanged in both
	 * lookup paths.
	 */
	private String uid;
	private String installLocation;
	private boolean installed;
	/**
	 * execute never resets this field, so after a lookup that finds nothing it keeps the status
	 * from an earlier successful run, or 0 if there was none.
	 */
	private int installStatus;
	/**
	 * The four version parts and the formatted string default to empty strings, so a version
	 * lookup with none of them set still builds a version, with all parts empty.
	 */
	private String major = "";
	private String minor = "";
	private String maintenance = "";
	private String update = "";
	private String format = "";
	/**
	 * Defaults to true, so the version fields are ignored unless the wizard sets this to false.
	 */
	private boolean ignoreVersions = true;

	public ObjectAlreadyInstalled() {}

    public int getInstallStatus()
    {
        return installStatus;
    }

	public boolean getIgnoreVersions()
	{
		return ignoreVersions;
	}

	public void setIgnoreVersions( boolean vers )
	{
		ignoreVersions = vers;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat( String data )
	{
		format = data;
	}

	public String getUpdate()
	{
		return update;
	}

	public void setUpdate( String data )
	{
		update = data;
	}

	public String getMaintenance()
	{
		return maintenance;
	}

	public void setMaintenance( String data )
	{
		maintenance = data;
	}

	public String getMinor()
	{
		return minor;
	}

	public void setMinor( String data )
	{
		minor = data;
	}

	public String getMajor()
	{
		return major;
	}

	public void setMajor( String data )
	{
		major = data;
	}

	public String getKey()
	{
		return uid;
	}
 
	public void setKey( String key )
	{
		uid = key;
	}

	public String getInstallLocation()
	{
		return installLocation;
	}

	public boolean getInstalled()
	{
		return installed;
	}

    public void build(WizardBuilderSupport support)
    {
        support.putRequiredService("registryService");
    }

    public void execute(WizardBeanEvent evnt)
    {
		// Reset first so that an empty lookup or a ServiceException leaves installed false and
		// installLocation empty rather than showing a previous run's results.
		installed = false;
		installLocation = "";
		
        try 
        {
			RegistryService regserv = (RegistryService)getService("registryService");

            SoftwareObject sobject = null;

			if ( ignoreVersions )
			{
	            logEvent(this, "dbg", "ignoring version");
					// get the product by uid only
				SoftwareObject[] myProducts = regserv.getSoftwareObjects(uid);
				// An empty array means nothing is registered under the key; when several entries
				// come back, only the first one the registry returns is used.
				if(myProducts.length != 0)
				{
					sobject = myProducts[0];
				}
			}
			else		// look up the product with this version
			{
	            logEvent(this, "dbg", "check for a specific version");
				// All five parts are copied into the version, including ones left at their empty
				// defaults, so they all take part in the match.
				SoftwareVersion version = new SoftwareVersion();
				version.setMajor(major);
				version.setMinor(minor);
				version.setMaintenance(maintenance);
				version.setUpdate(update);
				version.setFormatted(format);
		
				logEvent(this, "dbg", "major: "+major);
				logEvent(this, "dbg", "minor: "+minor);
				logEvent(this, "dbg", "main: "+maintenance);
				logEvent(this, "dbg", "update: "+update);
				logEvent(this, "dbg", "format: "+format);
					// create a software object key with the version info
				SoftwareObjectKey sok = new SoftwareObjectKey();
				sok.setUID(uid);
				sok.setVersion(version);

					// get the instance of the newest and then get the actual
					// object.

		        int productInstance = regserv.getNewestInstance(sok);
				// A negative instance number means no instance matches the key and version; only
				// for a non-negative number is the instance set on the key and the full object
				// fetched.
				if( productInstance >= 0 )
				{
		            logEvent(this, "dbg", "got an instance of the product");
					sok.setInstance(productInstance);
					sobject = regserv.getSoftwareObject(sok);
				}
				else
		            logEvent(this, "dbg", "did not get an instance of the object");

			} 

			// sobject is still null here when either branch found nothing, and in that case the
			// reset values from the start of execute remain.
			if ( sobject != null )
			{
	            installLocation = sobject.getInstallLocation();
				logEvent(this, "dbg", "Setting installLocation to "+installLocation);
				installStatus = sobject.getInstallStatus();
				logEvent(this, "dbg", "Setting installStatus to "+installStatus);
              	installed = true;
			}
			else
		        logEvent(this, "dbg", "did not get the software object");


  		} catch (ServiceException se) {
  		    	// A registry failure is only logged; execute returns normally with installed
  		    	// false.
  		    	logEvent(this, "err", "Error occured getting RegistryService."+se);
        }      
	}
}

/*
 * Decides whether the user has enough authority to install. It passes when the security service
 * reports the current user as an administrator. Otherwise it passes when /bin exists and is
 * writable through the file service. A failed service lookup is logged and counts as that check
 * failing, so the result is false only after both checks fail.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

/**
* Checks to see if the user is logged in  with super user authority
* (Administrator or root). If you are not, this condition still
* succeeds when /bin exists and is writable.
*/
public class AdminCondition extends WizardBeanCondition
{
	/**
	* Called by the InstallShield framework to evaluate condition.
	* @return true if condition is met.
	*/
	public boolean evaluateTrueCondition()
	{
        boolean isAdmin = false;

		logEvent( this, "dbg", "Executing AdminCondition");
		try {
        	SecurityService secService = (SecurityService)getWizardBean().
            	getWizard().getServices().getService("securityService"); 
			// Stays false if the service call throws, and control falls through to the /bin check.
			isAdmin = secService.isCurrentUserAdmin();
        } catch (ServiceException se) {
        	logEvent( this, "err", "Unable to use Security Service");
  		}

        if ( isAdmin )
		{
            logEvent( this, "dbg", "Exiting AdminCondition: true");
			return true;
		}
		
		FileService fs;
		try {
			fs = (FileService)getWizardBean().getServices().getService("fileService");
			// Both tests must hold; a /bin that exists but is not writable fails the condition.
			if ( fs.fileExists("/bin") && fs.isDirectoryWritable("/bin") )
			return ( true );
        } catch (ServiceException se) {
        	logEvent( this, "err", "Unable to use File Service");
        }

        logEvent( this, "dbg", "Exiting AdminCondition: false");
		return ( false );
    }

	/**
	* Default name of this condition.
	*/
	public String defaultName()
	{
		return "Admin Condition"; 
	}

	/**
	* Describe method.
	* @return String that describes this class
	*/
	public String describe()
	{
		String msg = "User must ";
		
		// An evaluate value of 2 inserts "not", giving "User must not have admin/root privileges."
		if ( getEvaluate() == 2 )
			msg += "not ";
		
		msg += "have admin/root privileges.";
		
		return ( msg );
	}

    public void build(WizardBuilderSupport support)
    {
        // Declares the security service so the framework makes it available to
        // evaluateTrueCondition.
        support.putRequiredService("securityService");
    }

}

/*
 * Holds and validates the fenced user name, password, group and home for a wizard panel.
 * queryEnter fills in defaults. The Swing implementation reads them through the getters to seed
 * its fields and writes edits back through the setters. queryExit checks the held values in a
 * fixed order and stops at the first failure with a message and a request to focus that field.
 * Only when every check passes are the values copied into the shared DB2eInstallProps bean.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

public class UnixEmbeddedUDBFencePanel extends WizardPanel {

	public UnixEmbeddedUDBFencePanel()
	{
		setDescription("Specify DB2 fence user information");
	}
       	// Default values for the options.
	private String fenceInstance = "" ;
	private String fenceInstancePassword = "";
	private String fenceInstanceGroup = "";
	private String fenceInstanceHome = "";
    

	/**
	 * Runs on every entry to the panel and always returns true. Name, group and home go back to
	 * defaults each time, while the password keeps its value. Example: an os.name of "SunOS"
	 * lowercases to "sunos" and selects /export/home/db2fenc1.
	 */
	public boolean queryEnter(WizardBeanEvent event) 
	  {
	  	
	    fenceInstance = "db2fenc1";
            fenceInstanceGroup = "db2fgrp1";
            if (System.getProperty("os.name").toLowerCase().startsWith("sun"))
               fenceInstanceHome = "/export/home/db2fenc1";
            else
               fenceInstanceHome = "/home/db2fenc1";
               

   	    return true ;	      	    	    
	  }

      public boolean queryExit(WizardBeanEvent event)
      {
	    String errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_ERR1)");
	    
	    errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_ERR2)");	    
	    
	    errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_ERR3)");
	    
	    // 4> instance group name must be at least 3 chars long
	    String errorMsg1 = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_ERR4)");
	    
	    // 5> instance home must be specified
	    String errorMsg2 = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_ERR5)");	    
	    
	    // missing instance name and password 
	    errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDB_PANEL_ERR1)");
	    
	    
	    // Name and password must be 1 to 8 characters, the group at least 3, and the home
	    // non-empty. The default "db2fenc1" is exactly 8 characters, the longest name allowed, so
	    // any longer entry fails here.
	    if (fenceInstance.length() > 8 || fenceInstance.length() < 1) {
		    getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg,4);
		    // The name given here must match one the Swing implementation's selectField
		    // recognises, or no field is focused.
		    selectImplField("fenceInstance");
		    return false ;           	
	    } 
	    else if(fenceInstancePassword.length() > 8 || fenceInstancePassword.length() < 1)	
	    {
		    getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg,4);
		    selectImplField("fenceInstancePassword");
		    return false ;
	    }
	    else if (fenceInstanceGroup.length() < 3) {
            getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg1,4);            
            selectImplField("fenceInstanceGroup");
            return false ;           	
	    }
	    else if (fenceInstanceHome.equals("")) {
            getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg2,4);            
            selectImplField("fenceInstanceHome");
            return false ;                        
       	    }           	            
	    else
	    {
		    DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");		    
		    
		    db2eConfigProps.setFenceInstance(fenceInstance);
		    db2eConfigProps.setFenceInstancePassword(fenceInstancePassword);
		    db2eConfigProps.setFenceInstanceGroup(fenceInstanceGroup);
		    db2eConfigProps.setFenceInstanceHome(fenceInstanceHome);
		    
		    return true ;
	    }    	
	    
	}
    
	public String getFenceInstance ()
	{
		return fenceInstance ;
	}
	
	public void setFenceInstance (String value)
	{
		fenceInstance = value ;
	}
	
	public String getFenceInstancePassword()
	{
		return fenceInstancePassword;
	}
	
	public void setFenceInstancePassword (String value)
	{
		fenceInstancePassword = value ;	
	}
	
	public String getFenceInstanceGroup()
	{
	    return fenceInstanceGroup;
	}
	
	public String getFenceInstanceHome()
	{
	    return fenceInstanceHome;
	}
	
	 public void setFenceInstanceGroup(String value)
	 {
	     fenceInstanceGroup = value;
	 }
	 
	 public void setFenceInstanceHome(String value)
	 {
	    fenceInstanceHome = value;
	 }
}

/*
 * Holds and validates the DAS user name, password, group and home for a wizard panel. queryEnter
 * fills in default values. The Swing implementation reads them through the getters to seed its
 * fields and writes edits back through the setters. queryExit checks the held values in a fixed
 * order and stops at the first failure with a message and a request to focus that field. Only when
 * every check passes are the values copied into the shared DB2eInstallProps bean.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

public class UnixEmbeddedUDBDASPanel extends WizardPanel {

	public UnixEmbeddedUDBDASPanel()
	{
		setDescription("Specify DB2 DAS instance");
	}
       	// Default values for the options.
	private String dasInstance = "" ;
	private String dasInstancePassword = "";
	private String dasInstanceGroup = "";
	private String dasInstanceHome = "";
    

	/**
	 * Runs on every entry to the panel and always returns true. The name, group and home are reset
	 * to defaults each time, while the password keeps its value. Example: an os.name of "SunOS"
	 * lowercases to "sunos", which gives /export/home/dasusr1.
	 */
	public boolean queryEnter(WizardBeanEvent event) 
	  {
	  	
	    dasInstance = "dasusr1";
            dasInstanceGroup = "dasadm1";
            if (System.getProperty("os.name").toLowerCase().startsWith("sun"))
               dasInstanceHome = "/export/home/dasusr1";
            else
               dasInstanceHome = "/home/dasusr1";
               

   	    return true ;	      	    	    
	  }

      public boolean queryExit(WizardBeanEvent event)
      {
	    String errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_ERR1)");
	    
	    errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_ERR2)");	    
	    
	    errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_ERR3)");
	    
	    // 4> instance group name must be at least 3 chars long
	    String errorMsg1 = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_ERR4)");
	    
	    // 5> instance home must be specified
	    String errorMsg2 = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_ERR5)");	    
	    
	    // missing instance name and password 
	    errorMsg = resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDB_PANEL_ERR1)");
	    
	    
	    // Name and password must each be 1 to 8 characters, the group at least 3, and the home
	    // non-empty. "dasusr1" and "dasadm1" are both 7 characters, so with the defaults only an
	    // empty password stops the panel.
	    if (dasInstance.length() > 8 || dasInstance.length() < 1) {
		    getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg,4);
		    // The name passed here must match one that the Swing implementation's selectField
		    // handles, or that method focuses nothing.
		    selectImplField("dasInstance");
		    return false ;           	
	    } 
	    else if(dasInstancePassword.length() > 8 || dasInstancePassword.length() < 1)	
	    {
		    getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg,4);
		    selectImplField("dasInstancePassword");
		    return false ;
	    }
	    else if (dasInstanceGroup.length() < 3) {
            getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg1,4);            
            selectImplField("dasInstanceGroup");
            return false ;           	
	    }
	    else if (dasInstanceHome.equals("")) {
            getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),errorMsg2,4);            
            selectImplField("dasInstanceHome");
            return false ;                        
       	    }           	            
	    else
	    {
		    DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");		    
		    
		    db2eConfigProps.setDasInstance(dasInstance);
		    db2eConfigProps.setDasInstancePassword(dasInstancePassword);
		    db2eConfigProps.setDasInstanceGroup(dasInstanceGroup);
		    db2eConfigProps.setDasInstanceHome(dasInstanceHome);
		    
		    return true ;
	    }    	
	    
	}
    
	public String getDasInstance ()
	{
		return dasInstance ;
	}
	
	public void setDasInstance (String value)
	{
		dasInstance = value ;
	}
	
	public String getDasInstancePassword()
	{
		return dasInstancePassword;
	}
	
	public void setDasInstancePassword (String value)
	{
		dasInstancePassword = value ;	
	}
	
	public String getDasInstanceGroup()
	{
	    return dasInstanceGroup;
	}
	
	public String getDasInstanceHome()
	{
	    return dasInstanceHome;
	}
	
	 public void setDasInstanceGroup(String value)
	 {
	     dasInstanceGroup = value;
	 }
	 
	 public void setDasInstanceHome(String value)
	 {
	    dasInstanceHome = value;
	 }
}

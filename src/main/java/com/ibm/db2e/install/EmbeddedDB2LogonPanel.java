/*
 * Collects a user name and password for embedded DB2 and, when the user leaves the panel,
 * validates them and copies them into the shared DB2eInstallProps bean. The Swing implementation
 * copies its field text in through the setters. queryExit then checks the values in a fixed order;
 * on the first failure it shows a message, asks the implementation to select the offending field
 * and returns false so the wizard stays on this panel.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

/**
 * The wizard panel for capturing embedded DB2 logon information
 * 
 */
public class EmbeddedDB2LogonPanel extends WizardPanel
{
	/**
	 * Instantiates the panel and sets the description
	 */
	public EmbeddedDB2LogonPanel()
	{
		setDescription("Specify Embedded DB2 log-on information");
	}

   private String password = "";
   /**
    * The user name defaults to "db2admin", and the Swing form shows it pre-filled; both password
    * values start empty.
    */
   private String username = "db2admin";
   private String repassword = "";

   public String getUsername()
   {
       return username;
   }

   public String getPassword()
   {
       return password;
   }

   public void setUsername(String value)
   {
       this.username = value;
   }

   public void setPassword(String value)
   {
       this.password = value;
   }

   /**
	 * Executed when the wizard panel is exited.  This method checks the logon panel input fields and sets the appropriate properties in the property container
	 * 
	 * Returns true if form is properly filled out
	 * False otherwise
	 * 
	 * @param e The WizardBeanEvent that occured, never null
	 */
	public boolean queryExit(WizardBeanEvent e)
	{  
      String errorMsg1 = resolveString("$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_ERR1)");  
      String errorMsg2 = resolveString("$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_ERR2)");
		// The match is checked first, so two equal but short passwords pass here and fail later
		// with the length message. For example, "ab"/"ab" passes this check and the check on
		// "db2admin", then fails at the password length test.
		if (password.equals(repassword) == false)
		{
		   getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),  errorMsg1, 4) ;
         selectImplField("repassword");
		   return false;
		}
		
		// Each value needs at least three characters. All of these checks show errorMsg2 and
		// differ only in which field gets selected.
		if (username.length() < 3)
		{
	      getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),  errorMsg2, 4) ;
         selectImplField("username");
	      return false;
		}
		if (password.length() < 3)
		{
	      getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),  errorMsg2, 4) ;
         selectImplField("password");
	      return false;
		}
		if (repassword.length() < 3)
		{
	      getWizard().getUI().displayUserMessage(resolveString(getWizard().getTitle()),  errorMsg2, 4) ;
         selectImplField("repassword");
	      return false;
		}
		
		//Store the logon in the shared install properties
		DB2eInstallProps db2eConfigProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");
		// Only the user name and the password reach the shared bean; the confirmation value stays
		// on this panel alone.
		db2eConfigProps.setDb2User(username);
		db2eConfigProps.setDb2Password(password);
		
		return true;
	}

   public String getRepassword()
   {
       return repassword;
   }

   public void setRepassword(String value)
   {
       this.repassword = value;
   }

}

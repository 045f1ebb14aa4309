/*
 * Carries two message strings and an optional file name for an error page. The Swing
 * implementation resolves err1 and err2 for display above and below the file contents, and treats
 * an empty fileName as meaning there is no file.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardPanel;

/**
 * The wizard panel that displays an error message, optionally with the contents of a file
 * 
 */
public class ErrMsgPanel extends WizardPanel
{
	/**
	 * Instantiates the panel and sets the description
	 */
	public ErrMsgPanel()
	{
		setDescription("Displays an error message");
	}

   private String err1 = "";
   private String err2 = "";
   private String fileName = "";

   public String getErr1()
   {
       return err1;
   }

   public String getErr2()
   {
       return err2;
   }

   public void setErr1(String value)
   {
       this.err1 = value;
   }

   public void setErr2(String value)
   {
       this.err2 = value;
   }

   public String getFileName()
   {
       return fileName;
   }

   public void setFileName(String value)
   {
       this.fileName = value;
   }

}

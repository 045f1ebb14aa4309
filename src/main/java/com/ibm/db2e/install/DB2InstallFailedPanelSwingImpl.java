/*
 * Builds the Swing view of the failed-install panel as one scrollable column. The column holds an
 * opening message, then the install log's text if the file exists and something could be read,
 * then a closing message. The log path comes from the DB2InstallFailedPanel bean and is passed
 * through resolveString before the file is opened. Both messages are looked up in a resource
 * bundle.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DB2InstallFailedPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
	public DB2InstallFailedPanel getDB2InstallFailedPanel()
	{
		// The cast requires that this implementation is attached to a DB2InstallFailedPanel.
		return (DB2InstallFailedPanel)getPanel();
	}

	/**
	* Builds the panel and shows the contents of the install log, if it exists.
	*/	
    public void  initialize(WizardBeanEvent e)
    {
		super.initialize(e);

		logEvent( this, "dbg", "Executing DB2InstallFailedPanel");

     	StringBuffer strBuf = new StringBuffer();
     	String line;
     	BufferedReader bufIn = null;
     	
     	SwingText txt1 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, DB2FAILURE_PANEL_MSG1)"));
     	SwingText txt2 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, DB2FAILURE_PANEL_MSG2)"));
     	     	     	     	
     	JPanel panel = new JPanel();
     	panel.setLayout(new ColumnLayout());
     	getContentPane().setLayout(new ColumnLayout());
     	
     	JPanel panel1 = new JPanel();
     	panel1.setBorder(BorderFactory.createEmptyBorder(10,20,0,20));
     	panel1.setLayout(new GridLayout(1,1));
     	// The scroll pane wraps the column panel, so everything added to the panel later,
     	// including the log area, scrolls together.
     	JScrollPane myScrollPane = new JScrollPane(panel);
     	panel.add(panel1, ColumnConstraints.createLeftAlign());
     	panel1.add(txt1);     	
		
		// Try and read the log	     			     	
     	String resolvedFileName = resolveString(getDB2InstallFailedPanel().getInstallLog());
     	File installLog = new File(resolvedFileName);
     	
     	// A missing log file skips straight to the closing message.
     	if(installLog.exists())
     	{
     		try
     		{
     			// On Windows the log is decoded as UTF-16; elsewhere the platform's default
     			// charset is used.
     			if ( (System.getProperty("os.name").toLowerCase()).
             		startsWith("windows"))
     			{
             		bufIn = new BufferedReader(new InputStreamReader(new FileInputStream(installLog),"UTF-16"));
             	}
             	else
             	{
             		bufIn = new BufferedReader(new InputStreamReader(new FileInputStream(installLog)));
             	}     	

             	line = bufIn.readLine();
             	while ( line != null ) 
             	{
	        		strBuf.append(line);
	        		strBuf.append( "\n" );
             		line = bufIn.readLine();
             	}
             	bufIn.close();
            } catch (Exception ex) {
	    		logEvent(this, "err", ex);
	    	}
     		
	    	// The log area is added only when at least one line was read, so an empty log shows
	    	// just the two messages.
	    	if(strBuf.length() > 0)
	    	{    	     	
		     	JPanel panel2 = new JPanel();
     			panel.add(panel2, ColumnConstraints.createLeftAlign());
     			panel2.setBorder(BorderFactory.createEmptyBorder(10,20,0,20));
	        	// The text area is 15 rows by 50 columns and has its own scroll pane inside the
	        	// outer one.
	        	JTextArea myTextArea = new JTextArea(15, 50);
		        myTextArea.setText(strBuf.toString());
		        JScrollPane myScrollPane2 = new JScrollPane(myTextArea);
	    	    panel2.add(myScrollPane2);
	   		}

	   	}

     	JPanel panel3 = new JPanel();
     	panel3.setBorder(BorderFactory.createEmptyBorder(10,20,0,20));
     	panel3.setLayout(new GridLayout(1,1));
     	panel.add(panel3, ColumnConstraints.createLeftAlign());
     	panel3.add(txt2);

        // The column is added to the content pane only after all three parts are in place, filling
        // it in both directions.
        getContentPane().add(myScrollPane, ColumnConstraints.createBothFill());
        logEvent( this, "dbg", "Exiting DB2InstallFailedPanel");
        return;
																									    	
   }

}

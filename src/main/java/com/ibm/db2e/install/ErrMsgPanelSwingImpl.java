/*
 * Builds the Swing page for ErrMsgPanel: first the first message, then, if a file name is set and
 * the file exists and has content, that text in a scrollable area, and finally the second message.
 * The message texts and the file name go through resolveString before use. A failure while reading
 * the file is only logged, so the page still shows both messages when the file cannot be read.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.Container;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The Swing implementation of the wizard panel for displaying error message
 * 
 */
public class ErrMsgPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
	
	/**
	 * Returns the panel for the implementation, as an ErrMsgPanel
	 */
	public ErrMsgPanel getErrMsgPanel()
	{
		return (ErrMsgPanel)getPanel();
	}
		
	/**
	 * Executes when the wizard panel is entered.  Only logs the event.
	 * 
	 * @param event The event that occured, never null
	 */
	public void entering( WizardBeanEvent event ) 
    {
        logEvent(this,"dbg","swing panel entering");
    }

   /**
	 * Initializes the panel with the error messages and, if given, the contents of the error file
	 * 
	 * @param event The event that occured, never null
	 */
	public void initialize( WizardBeanEvent event ) 
    {
        super.initialize( event );
        
        logEvent(this,"dbg","Executing ErrMsgPanel");
        
        
        // instantiate components for panel  
        SwingText welcomeText = new SwingText( resolveString(getErrMsgPanel().getErr1()) );
        SwingText welcomeText2 = new SwingText( resolveString(getErrMsgPanel().getErr2()) );
        
        // Layout
        Container c = this.getContentPane();
        
        c.setLayout( new ColumnLayout() );
        
        JPanel p1 = new JPanel();
        c.add( p1, ColumnConstraints.createLeftAlign() );
        p1.setBorder( BorderFactory.createEmptyBorder( 10, 20, 0, 20 ) );
        p1.setLayout( new GridLayout( 2, 1 ) );

        p1.add( welcomeText ); 
        
        // An empty file name skips all file access. The check uses the raw name, before
        // resolveString is applied.
        if (!getErrMsgPanel().getFileName().equals(""))
        { 
          //Display the log file if one is returned
          File errFile = new File( resolveString(getErrMsgPanel().getFileName()) );
          StringBuffer strBuf = new StringBuffer();
          try
          {
            if (errFile.exists() == true)
            { 
               // try-with-resources closes the reader even if readLine throws. Each line gets a
               // "\n" added back because readLine strips line endings, so a two-line file with
               // lines a and b becomes "a\nb\n".
               try (BufferedReader bfr = new BufferedReader( new FileReader( errFile ) ))
               {
                 String line = bfr.readLine();
                 while ( line != null)
                 {  
                   strBuf.append(line);
                   strBuf.append("\n");
                   line = bfr.readLine();
                 }
               }
                
                // An existing but empty file adds no text area, so the page then looks the same as
                // when no file was given.
                if (strBuf.length() > 0)
                {
                  JPanel p3 = new JPanel();
                  c.add( p3, ColumnConstraints.createLeftAlign() );
                  p3.setBorder( BorderFactory.createEmptyBorder( 10, 20, 0, 20 ) );
               
                  // Eight rows by 35 columns sets the preferred visible size; longer content
                  // scrolls inside the JScrollPane.
                  JTextArea myTextArea = new JTextArea( 8, 35 );
              
                  //Insert error message text
                  myTextArea.setText( strBuf.toString() );  
              
                  JScrollPane myScrollPane = new JScrollPane( myTextArea );
               
                  p3.add( myScrollPane );
                }
             }
          }
          catch (Exception ex)
          {
            // Any exception, including one raised partway through reading, is logged here. The
            // text area is then skipped, because it is only added after the whole file has been
            // read.
            logEvent(this,"dbg",ex);
          }
        }
        
        // This panel is added after the optional file area, so the second message always sits
        // below the file contents in the column layout.
        JPanel p2 = new JPanel();
        c.add( p2, ColumnConstraints.createLeftAlign() );
        p2.setBorder( BorderFactory.createEmptyBorder( 10, 30, 0, 20 ) );
        p2.setLayout( new GridLayout( 2, 1 ) );   
        
        p2.add( welcomeText2 );
        
        logEvent(this,"dbg","Exiting ErrMsgPanel");
    }


}

/*
 * Builds the Swing form for the embedded DB2 logon panel and moves values between its text fields
 * and the EmbeddedDB2LogonPanel bean. initialize creates a welcome text and a three-row grid of
 * labels and fields, pre-filling only the user name. exiting copies all three fields back into the
 * panel bean. selectField answers the bean's selectImplField calls by focusing and highlighting
 * the named field so the user can retype it. The fields are created in initialize, so exiting and
 * selectField depend on initialize having run first.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The Swing implementation for the embedded DB2 logon wizard panel
 * 
 */
public class EmbeddedDB2LogonPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
	private JTextField username;   
   private JPasswordField password;
   private JPasswordField repassword;
   
	
	/**
	 * Returns the panel for the implementation, as an EmbeddedDB2LogonPanel
	 */
	public EmbeddedDB2LogonPanel getEmbeddedDB2LogonPanel()
	{
		// The cast throws ClassCastException if getPanel returns any panel type other than
		// EmbeddedDB2LogonPanel.
		return (EmbeddedDB2LogonPanel)getPanel();
	}
		
	/**
	 * Initializes the panel and builds the logon fields
	 * 
	 * @param event The event that occured, never null
	 */
	public void initialize( WizardBeanEvent event ) 
    {
        super.initialize( event );
        
        logEvent(this,"dbg","Executing EmbeddedDB2LogonPanel");
        String msg1 = resolveString( "$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_MSG1)" );
        String msg2 = resolveString( "$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_MSG2)" );
        String msg3 = resolveString( "$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_MSG3)" );
        String msg4 = resolveString( "$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_MSG4)" );
        resolveString( "$L(com.ibm.db2e.install.installStrings, EMBEDDEDDB2LOGON_PANEL_MSG5)" );

         
        // instantiate components for panel  
        SwingText welcomeText = new SwingText( msg1 );
        
        JLabel lUserName = new JLabel( msg2 );
        JLabel lPassword = new JLabel( msg3 );
        JLabel lRepassword = new JLabel( msg4 );
        
        // Only the user name is pre-filled from the panel bean, 18 columns wide. Both password
        // fields start blank each time initialize builds them, so earlier entries are not shown
        // again.
        username = new JTextField( getEmbeddedDB2LogonPanel().getUsername(), 18);
        
        password = new JPasswordField(18);
        repassword = new JPasswordField(18);
        
        // Layout
        Container c = this.getContentPane();
    
        c.setLayout( new ColumnLayout() );
        
        JPanel p1 = new JPanel();
        c.add( p1, ColumnConstraints.createLeftAlign() );
        // The empty border adds padding only: 10 pixels at the top, 20 at the left, 0 at the
        // bottom and 20 at the right.
        p1.setBorder( BorderFactory.createEmptyBorder( 10, 20, 0, 20 ) );
        p1.setLayout( new GridLayout( 1, 1 ) );

        p1.add( welcomeText ); 
        
        JPanel p2 = new JPanel();
        c.add( p2, ColumnConstraints.createLeftAlign() );
        // A left inset of 30 indents the field grid further than the welcome text, which has an
        // inset of 20.
        p2.setBorder( BorderFactory.createEmptyBorder( 10, 30, 0, 20 ) );
        // Three rows by two columns; GridLayout fills the cells row by row, so adding a label and
        // then its field keeps each label beside its field.
        p2.setLayout( new GridLayout(3, 2) );   
        
        p2.add( lUserName );
        p2.add( username );     
        p2.add( lPassword);
        p2.add( password );
        p2.add( lRepassword);
        p2.add( repassword ); 
        
        logEvent(this,"dbg","Exiting EmbeddedDB2LogonPanel");
    }
    
	/**
	 * Executes when the wizard panel is exited.
	 * This method reads data from the panel and stores it in the EmbeddedDB2LogonPanel
	 * 
	 * @param event The event that occured, never null
	 */
	public void exiting( WizardBeanEvent event ) 
    {     
        getEmbeddedDB2LogonPanel().setUsername( username.getText()  );
        // All three values are copied regardless of what they contain; validation happens
        // afterwards in the panel's queryExit.
        getEmbeddedDB2LogonPanel().setPassword( password.getText() );
        getEmbeddedDB2LogonPanel().setRepassword( repassword.getText() );
    }  
    
	/**
	 * Focuses and selects the field for the given property
	 * 
	 * @param propertyName The property to select
	 */    
	public void selectField( String propertyName ) 
    {
        super.selectField( propertyName);

        // These names must match the strings the panel passes to selectImplField; an unknown name
        // gets only the superclass handling.
        if (propertyName.equals("username")) 
        {
          username.requestFocus();
          // Selecting from 0 to the text length highlights the whole entry, so the next keystroke
          // replaces it instead of appending to it.
          username.setSelectionStart(0);  
          username.setSelectionEnd(username.getText().length());
        }
        
        if (propertyName.equals("password")) 
        {
          password.requestFocus();
          password.setSelectionStart(0);  
          password.setSelectionEnd(password.getText().length());
        }
        if (propertyName.equals("repassword")) 
        {
          repassword.requestFocus();
          repassword.setSelectionStart(0);  
          repassword.setSelectionEnd(repassword.getText().length());
        }
    } 
    
}

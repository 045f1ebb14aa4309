/*
 * Builds the Swing form for the DAS panel and moves values between its text fields and the
 * UnixEmbeddedUDBDASPanel bean. initialize seeds the name, group and home fields from the bean's
 * getters and leaves the password blank. It lays out an intro text above a grid of label and field
 * pairs inside a scroll pane. exiting copies each field's text back through the bean's setters.
 * selectField focuses and selects the field named by the bean's validation.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class UnixEmbeddedUDBDASPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
	/**
	 * These fields are created only in initialize. exiting and selectField dereference them, so
	 * calling either one earlier throws NullPointerException.
	 */
	private JTextField dasInstance;
	private JPasswordField dasInstancePassword;
	private JTextField dasInstanceGroup;
	private JTextField dasInstanceHome;
	
	public UnixEmbeddedUDBDASPanel getUnixEmbeddedUDBDASPanel() 
	{
			// The cast requires this implementation to be attached to a UnixEmbeddedUDBDASPanel;
			// any other panel type throws ClassCastException.
			return (UnixEmbeddedUDBDASPanel) getPanel();
    }

	public void initialize(WizardBeanEvent evt)
	{
		super.initialize(evt);
		
		logEvent(this, "dbg", "Executing UnixEmbeddedDASPanel");

		SwingText msg0 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_MSG1)"));
		JLabel msg1 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_MSG2)"));
		JLabel msg2 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_MSG3)"));
		new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_MSG4)"));
		JLabel msg4 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_MSG5)"));
		JLabel msg5 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBDAS_PANEL_MSG6)"));

		dasInstance = new JTextField(getUnixEmbeddedUDBDASPanel().getDasInstance(),18);
		// The password field is never seeded from the bean, so it starts blank even when a
		// password is already held.
		dasInstancePassword = new JPasswordField(15);
		dasInstanceGroup = new JTextField(getUnixEmbeddedUDBDASPanel().getDasInstanceGroup(),18);
		dasInstanceHome = new JTextField(getUnixEmbeddedUDBDASPanel().getDasInstanceHome(),18);
						
		// myPanel stacks the intro panel and the grid in one column and is wrapped in the scroll
		// pane, so the whole form scrolls as one unit.
		JPanel myPanel= new JPanel();
		myPanel.setLayout(new ColumnLayout());

		getContentPane().setLayout(new ColumnLayout());

		JPanel first = new JPanel();
		// Empty border of 10 pixels on top and 20 on the left and right, with none at the bottom.
		first.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
		first.setLayout(new GridLayout(1,1));
		first.add(msg0);

		JPanel second = new JPanel();
		second.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));


		// GridLayout fills row by row, so adding each label just before its field puts every pair
		// on one row.
		second.setLayout(new GridLayout(5,2));
		second.add(msg1);
		second.add(dasInstance);
		second.add(msg2);
		second.add(dasInstancePassword);
		second.add(msg4);
		second.add(dasInstanceGroup);
		second.add(msg5);
		second.add(dasInstanceHome);
				
		JScrollPane myScrollPane = new JScrollPane(myPanel);
		
		myPanel.add(first,ColumnConstraints.createLeftAlign());
		
		myPanel.add(second,ColumnConstraints.createLeftAlign());
		
		getContentPane().add(myScrollPane, ColumnConstraints.createBothFill());   
		logEvent(this, "dbg", "Exiting UnixEmbeddedDASPanel");
	}
	
	public void exiting(WizardBeanEvent evt) 
	{
        // Each setter receives the field's current text, so validation in the bean checks exactly
        // what was typed, including a blank password.
        getUnixEmbeddedUDBDASPanel().setDasInstance(dasInstance.getText());
        getUnixEmbeddedUDBDASPanel().setDasInstancePassword(dasInstancePassword.getText());
        getUnixEmbeddedUDBDASPanel().setDasInstanceGroup(dasInstanceGroup.getText());
        getUnixEmbeddedUDBDASPanel().setDasInstanceHome(dasInstanceHome.getText());
	 }
	
	public void selectField(String name)
	{
		super.selectField(name);
		// The checks are separate ifs, so an unknown name leaves focus to the super call alone.
		// Selecting from 0 to the text length highlights the whole entry, so new typing replaces
		// it.
		if (name.equals("dasInstance"))
		{
			dasInstance.requestFocus();
			dasInstance.setSelectionStart(0);
			dasInstance.setSelectionEnd(dasInstance.getText().length());		   
		}
		if (name.equals("dasInstancePassword"))
		{
			dasInstancePassword.requestFocus();
			dasInstancePassword.setSelectionStart(0);
			dasInstancePassword.setSelectionEnd(dasInstancePassword.getText().length());		   
		}	
		if (name.equals("dasInstanceGroup"))
		{
			dasInstanceGroup.requestFocus();
			dasInstanceGroup.setSelectionStart(0);
			dasInstanceGroup.setSelectionEnd(dasInstanceGroup.getText().length());		   
		}	
		if (name.equals("dasInstanceHome"))
		{
			dasInstanceHome.requestFocus();
			dasInstanceHome.setSelectionStart(0);
			dasInstanceHome.setSelectionEnd(dasInstanceHome.getText().length());		   
		}	
	}
}

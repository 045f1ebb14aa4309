/*
 * Builds the Swing form for the fenced-user panel and moves values between its text fields and the
 * UnixEmbeddedUDBFencePanel bean. initialize seeds the name, group and home fields from the bean's
 * getters, leaves the password blank, and lays out an intro text above a grid of label and field
 * pairs inside a scroll pane. exiting copies the text of each field back through the bean's
 * setters. selectField focuses and highlights the field named by the bean's validation.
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

public class UnixEmbeddedUDBFencePanelSwingImpl extends DefaultSwingWizardPanelImpl
{
	/**
	 * Created only in initialize; exiting and selectField dereference these fields, so calling
	 * either before initialize throws NullPointerException.
	 */
	private JTextField fenceInstance;
	private JPasswordField fenceInstancePassword;
	private JTextField fenceInstanceGroup;
	private JTextField fenceInstanceHome;
	
	public UnixEmbeddedUDBFencePanel getUnixEmbeddedUDBFencePanel() 
	{
			// The cast requires the attached panel to be a UnixEmbeddedUDBFencePanel; any other
			// type throws ClassCastException.
			return (UnixEmbeddedUDBFencePanel) getPanel();
    }

	public void initialize(WizardBeanEvent evt)
	{
		super.initialize(evt);
		
		logEvent(this, "dbg", "Executing UnixUDBFencePanel");

		SwingText msg0 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_MSG1)"));
		JLabel msg1 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_MSG2)"));
		JLabel msg2 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_MSG3)"));
		new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_MSG4)"));
		JLabel msg4 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_MSG5)"));
		JLabel msg5 = new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBFENCE_PANEL_MSG6)"));

		fenceInstance = new JTextField(getUnixEmbeddedUDBFencePanel().getFenceInstance(),18);
		// Unlike the other three fields, the password is never seeded from the bean and starts
		// blank every time the form is built.
		fenceInstancePassword = new JPasswordField(15);
		fenceInstanceGroup = new JTextField(getUnixEmbeddedUDBFencePanel().getFenceInstanceGroup(),18);
		fenceInstanceHome = new JTextField(getUnixEmbeddedUDBFencePanel().getFenceInstanceHome(),18);
						
		// myPanel holds the intro panel and the grid in a single column. Wrapping it in the scroll
		// pane lets the whole form scroll as one unit.
		JPanel myPanel= new JPanel();
		myPanel.setLayout(new ColumnLayout());

		getContentPane().setLayout(new ColumnLayout());

		JPanel first = new JPanel();
		// Empty border of 10 pixels on top and 20 on each side, with nothing at the bottom.
		first.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
		first.setLayout(new GridLayout(1,1));
		first.add(msg0);

		JPanel second = new JPanel();
		second.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));


		// GridLayout fills row by row, so adding each label right before its field keeps every
		// pair on one row.
		second.setLayout(new GridLayout(5,2));
		second.add(msg1);
		second.add(fenceInstance);
		second.add(msg2);
		second.add(fenceInstancePassword);
		second.add(msg4);
		second.add(fenceInstanceGroup);
		second.add(msg5);
		second.add(fenceInstanceHome);
				
		JScrollPane myScrollPane = new JScrollPane(myPanel);
		
		myPanel.add(first,ColumnConstraints.createLeftAlign());
		
		myPanel.add(second,ColumnConstraints.createLeftAlign());
		
		getContentPane().add(myScrollPane, ColumnConstraints.createBothFill());   
		logEvent(this, "dbg", "Exiting UnixUDBFencePanel");
	}
	
	public void exiting(WizardBeanEvent evt) 
	{
        // The bean receives the raw current text of each field, so its queryExit checks exactly
        // what the user typed, including an empty password.
        getUnixEmbeddedUDBFencePanel().setFenceInstance(fenceInstance.getText());
        getUnixEmbeddedUDBFencePanel().setFenceInstancePassword(fenceInstancePassword.getText());
        getUnixEmbeddedUDBFencePanel().setFenceInstanceGroup(fenceInstanceGroup.getText());
        getUnixEmbeddedUDBFencePanel().setFenceInstanceHome(fenceInstanceHome.getText());
	 }
	
	public void selectField(String name)
	{
		super.selectField(name);
		// The checks are independent ifs, so an unmatched name leaves focus to the super call.
		// Selecting from 0 to the text length highlights the whole entry, so typing replaces it
		// rather than appending.
		if (name.equals("fenceInstance"))
		{
			fenceInstance.requestFocus();
			fenceInstance.setSelectionStart(0);
			fenceInstance.setSelectionEnd(fenceInstance.getText().length());		   
		}
		if (name.equals("fenceInstancePassword"))
		{
			fenceInstancePassword.requestFocus();
			fenceInstancePassword.setSelectionStart(0);
			fenceInstancePassword.setSelectionEnd(fenceInstancePassword.getText().length());		   
		}	
		if (name.equals("fenceInstanceGroup"))
		{
			fenceInstanceGroup.requestFocus();
			fenceInstanceGroup.setSelectionStart(0);
			fenceInstanceGroup.setSelectionEnd(fenceInstanceGroup.getText().length());		   
		}	
		if (name.equals("fenceInstanceHome"))
		{
			fenceInstanceHome.requestFocus();
			fenceInstanceHome.setSelectionStart(0);
			fenceInstanceHome.setSelectionEnd(fenceInstanceHome.getText().length());		   
		}	
	}
}

/*
 * Builds the Swing form for UnixEmbeddedUDBInstancePanel and moves values between its widgets and
 * that panel object. initialize creates an explanatory text block and a grid of label and field
 * pairs, pre-filled from the panel's getters, with the language choices taken from the panel's
 * langs vector. exiting writes every widget value back through the panel's setters. selectField is
 * the hook that the panel's queryExit reaches through selectImplField to focus a rejected field
 * and highlight its text.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.GridLayout;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class UnixEmbeddedUDBInstancePanelSwingImpl extends DefaultSwingWizardPanelImpl
{
	private JTextField db2Instance;
	private JTextField db2InstanceGroup;
	private JTextField db2InstanceHome;
	private JPasswordField db2InstancePassword;
	private JComboBox db2eInstanceLocale; 

	public UnixEmbeddedUDBInstancePanelSwingImpl(){}

	/**
	 * The cast assumes this implementation is always paired with UnixEmbeddedUDBInstancePanel; any
	 * other panel type causes a ClassCastException.
	 */
	public UnixEmbeddedUDBInstancePanel getUnixEmbeddedUDBInstancePanel() 
	{
		return (UnixEmbeddedUDBInstancePanel)getPanel();
	}

	@SuppressWarnings("deprecation")
	public void initialize(WizardBeanEvent event)
	{
		super.initialize(event);

    	logEvent(this,"dbg","Executing UnixEmbeddedUDBInstancePanel");

		SwingText txt1 = new SwingText( this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_MSG1)" ));
		JLabel label1 = new JLabel(     this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_MSG2)" ));
		JLabel label2 = new JLabel(     this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_MSG3)" ));
		JLabel label3 = new JLabel(     this.resolveString("$L(com.ibm.db2e.config.configStrings, UNIXINSTANCE_PANEL_MSG4)"));
		JLabel label4 = new JLabel(     this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_MSG5)" ));
		JLabel label5 = new JLabel(     this.resolveString("$L(com.ibm.db2e.install.installStrings, UNIXEMBEDDEDUDBINSTANCE_PANEL_MSG6)" ));

		// Text fields start with the values the panel holds at the moment initialize runs, and are
		// 18 columns wide.
		db2Instance = new JTextField( getUnixEmbeddedUDBInstancePanel().getDb2Instance(), 18);
		// The password field is never pre-filled from getDb2InstancePassword, so it always starts
		// empty.
		db2InstancePassword = new JPasswordField(15);
		db2InstanceGroup = new JTextField( getUnixEmbeddedUDBInstancePanel().getDb2InstanceGroup(),18 );
		db2InstanceHome = new JTextField( getUnixEmbeddedUDBInstancePanel().getDb2InstanceHome(), 18);
		// The combo items are the language codes in the panel's langs vector; if that vector is
		// empty, the combo has no items.
		db2eInstanceLocale = new JComboBox( getUnixEmbeddedUDBInstancePanel().langs );

		JPanel	myPanel = new JPanel();
		myPanel.setLayout( new ColumnLayout() );
		getContentPane().setLayout( new ColumnLayout() );

		JPanel msgPanel = new JPanel();
		msgPanel.setBorder( BorderFactory.createEmptyBorder( 10, 20, 0, 20 ) );
		msgPanel.setLayout( new GridLayout( 1, 1 ) );
		msgPanel.add( txt1 );

		JPanel inputPanel = new JPanel();
		inputPanel.setBorder( BorderFactory.createEmptyBorder( 10, 20, 0, 20 ) );
		// Six rows by two columns hold five label and field pairs, so the last row stays empty;
		// the order of the add calls below sets the on-screen order.
		inputPanel.setLayout( new GridLayout( 6, 2) );
		inputPanel.add( label1 );
		inputPanel.add( db2Instance );
		inputPanel.add( label2 );
		inputPanel.add( db2InstancePassword );
		inputPanel.add( label3 );
		inputPanel.add( db2eInstanceLocale );
		inputPanel.add( label4 );
		inputPanel.add( db2InstanceGroup );
		inputPanel.add( label5 );
		inputPanel.add( db2InstanceHome );

		db2Instance.requestFocus();
		// Set default value for locale.
		String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
		// Builds language_country from the default locale, e.g. "en_US", which matches a list
		// entry. For a pair not in the list, such as "en_GB", a non-editable JComboBox leaves its
		// current selection, which is the first item.
		db2eInstanceLocale.setSelectedItem(locale);

		// The scroll pane wraps the whole form so that it can scroll when the content pane is
		// smaller than the form; it is added with both-fill so that it takes the available space.
		JScrollPane myScrollPane = new JScrollPane( myPanel );
		myPanel.add( msgPanel, ColumnConstraints.createLeftAlign() );
		myPanel.add( inputPanel, ColumnConstraints.createLeftAlign() );
		getContentPane().add( myScrollPane, ColumnConstraints.createBothFill() );

       logEvent(this,"dbg","Executing UnixEmbeddedUDBInstancePanel");
	}

	/**
	 * Copies all five widget values to the panel; the language is null when the combo has no
	 * selection.
	 */
	public void exiting( WizardBeanEvent event )
	{
		getUnixEmbeddedUDBInstancePanel().setDb2Instance(db2Instance.getText());
		getUnixEmbeddedUDBInstancePanel().setDb2InstancePassword(db2InstancePassword.getText());
		getUnixEmbeddedUDBInstancePanel().setDb2InstanceGroup(db2InstanceGroup.getText());
		getUnixEmbeddedUDBInstancePanel().setInstanceLang((String)db2eInstanceLocale.getSelectedItem());
		getUnixEmbeddedUDBInstancePanel().setDb2InstanceHome(db2InstanceHome.getText());
	}

	/**
	 * The names tested here must match the strings the panel passes to selectImplField; an unknown
	 * name gets only the superclass behaviour.
	 */
	@SuppressWarnings("deprecation")
	public void selectField(String what)
	{
		super.selectField(what);
		if (what.equals("db2Instance")) 
		{
		    db2Instance.requestFocus();
		    // Selecting the whole text lets the user type straight over the rejected value.
		    db2Instance.setSelectionStart( 0 );
		    db2Instance.setSelectionEnd( db2Instance.getText().length() );
		}

		if (what.equals("db2InstancePassword")) 
		{
		    db2InstancePassword.requestFocus();
		    db2InstancePassword.setSelectionStart( 0 );
		    db2InstancePassword.setSelectionEnd( db2InstancePassword.getText().length() );
		}

		if (what.equals("db2InstanceGroup")) 
		{
		    db2InstanceGroup.requestFocus();
				db2InstanceGroup.setSelectionStart( 0 );
				db2InstanceGroup.setSelectionEnd( db2InstanceGroup.getText().length() );
		}

		if (what.equals("db2InstanceHome")) 
		{
		    db2InstanceHome.requestFocus();
		    db2InstanceHome.setSelectionStart( 0 );
		    db2InstanceHome.setSelectionEnd( db2InstanceHome.getText().length() );
		}
	}     
}

/*
 * Swing view for ResponseFilePanel: a text field holding the response-file path plus a button that
 * opens a save dialog. The view is rebuilt on each entry from the panel's current path, and the
 * field's text is written back to the panel on exit. The panel in turn drives focus and refresh
 * through selectField and propertyChanged.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ResponseFilePanelSwingImpl extends DefaultSwingWizardPanelImpl implements ActionListener {

	/**
	 * Created anew on each entering call; selectField and propertyChanged act on whichever field
	 * is current.
	 */
	private JTextField responseFile;

	public ResponseFilePanel getResponseFilePanel() {
		return (ResponseFilePanel) getPanel();
	}

	public void initialize(WizardBeanEvent e) {

		super.initialize(e);
		logEvent(this, "dbg", "Initializing ResposneFilePanel");
	}

	public void entering(WizardBeanEvent e) {
		logEvent(this, "dbg", "Entering ResposneFilePanel E");
		SwingText txt1 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_MSG1)"));
		JLabel label1 =  new JLabel(resolveString("$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_MSG2)"));
		
		responseFile = new JTextField(40);
		responseFile.setText(getResponseFilePanel().getResponseFile());
		logEvent(this, "dbg", getResponseFilePanel().getResponseFile());

		JButton button1 = new JButton("...");
		button1.addActionListener(this);

		getContentPane().setLayout(new ColumnLayout());

		// Removing old components first keeps repeat visits from adding a second set of rows.
		getContentPane().removeAll();

		JPanel panel1=new JPanel();
		panel1.removeAll();
		getContentPane().add(panel1,  ColumnConstraints.createLeftAlign());
		panel1.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));

		panel1.add(txt1);

		JPanel panel2 = new JPanel();
		panel2.removeAll();
		getContentPane().add(panel2, ColumnConstraints.createLeftAlign());
		panel2.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
		panel2.add(label1);

		JPanel panel3 = new JPanel();
		panel3.removeAll();

		getContentPane().add(panel3, ColumnConstraints.createLeftAlign());
		panel3.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
		panel3.setLayout(new FlowLayout());

		panel3.add(responseFile);
		panel3.add(button1);

		logEvent(this, "dbg", "entering ResponseFilePanel X");
	}

	/**
	 * The chooser starts in the user's home directory and is shown with no parent component.
	 */
	public void actionPerformed(ActionEvent e) {
		JFileChooser myFileChooser = new JFileChooser(new File(System.getProperty("user.home")));

		if ( (myFileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION)) {
			File file=myFileChooser.getSelectedFile();
			// The path is rebuilt from parent directory, separator and name, and stored in both
			// the panel and the text field so the two agree.
			getResponseFilePanel().setResponseFile(file.getParent() + File.separator + file.getName());
			responseFile.setText(file.getParent() + File.separator + file.getName());
		}

	}

	public void selectField(String propertyName) {
		super.selectField(propertyName);
		
		// Reached through the panel's selectImplField when the prompt was declined; selecting the
		// whole path lets the user type a new one at once.
		if (propertyName.equals("responsefile")) {
			responseFile.requestFocus();
			responseFile.setSelectionStart(0);
			responseFile.setSelectionEnd(responseFile.getText().length());
		}

	}

	public void propertyChanged(String propertyName) {
		super.propertyChanged(propertyName);
		
		// Only the "responsefile" property refreshes the field from the panel's stored path.
		if (propertyName.equals("responsefile")) {
			responseFile.setText(String.valueOf(getResponseFilePanel().getResponseFile()));
		}
	}

	/**
	 * Copies typed edits back to the panel, since the field has no listener of its own.
	 */
	public void exiting(WizardBeanEvent e) {
		getResponseFilePanel().setResponseFile(responseFile.getText());
	}
}

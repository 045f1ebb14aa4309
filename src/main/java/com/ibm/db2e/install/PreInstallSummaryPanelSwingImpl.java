/*
 * Shows the pre-install summary prepared by PreInstallSummaryPanel, rebuilding the content every
 * time the panel is entered so it reflects the latest summary and response-file flag. A heading
 * message chosen by that flag sits above the summary text, both inside a scroll pane that fills
 * the panel.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PreInstallSummaryPanelSwingImpl extends DefaultSwingWizardPanelImpl {

	public PreInstallSummaryPanel getPreInstallSummaryPanel() {

		return (PreInstallSummaryPanel)getPanel();
	
	}

	public void initialize(WizardBeanEvent e) {

		super.initialize(e);
		logEvent(this, "dbg", "Initializing PreInstallSummaryPanel");

	}

	public void entering(WizardBeanEvent e) {
		logEvent(this, "dbg", "PreInstallSummaryPanel entering() E");

		SwingText txt1 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, PREINSTALLSUMMARY_PANEL_MSG1)"));
		SwingText txt2 = new SwingText(resolveString("$L(com.ibm.db2e.install.installStrings, PREINSTALLSUMMARY_PANEL_MSG2)"));
		SwingText txt3 = new SwingText(getPreInstallSummaryPanel().getSummaryMsg().toString());

		JPanel panel = new JPanel();
		panel.setLayout(new ColumnLayout());

		getContentPane().setLayout(new ColumnLayout());

		panel.removeAll();
		// Clearing the content pane keeps a repeated entry from stacking a second copy of the
		// view.
		getContentPane().removeAll();

		JPanel panel1=new JPanel();
		panel1.removeAll();

		panel1.setBorder(BorderFactory.createEmptyBorder(5,10,0,0));

		// Reads the flag set by the panel's queryEnter; MSG1 is shown when a response file is
		// being created, MSG2 otherwise.
		if(getPreInstallSummaryPanel().getShowResponseFile().equals("true")){
			panel1.add(txt1);
		} else {
			panel1.add(txt2);
		}

		JPanel panel2 = new JPanel();
		panel2.removeAll();
		panel2.setBorder(BorderFactory.createEmptyBorder(5,10,0,0));
		panel2.add(txt3);

		// The scroll pane wraps the outer column panel, so a long summary can be scrolled.
		JScrollPane myScrollPane = new JScrollPane(panel);

		panel.add(panel1, ColumnConstraints.createLeftAlign());
		panel.add(panel2, ColumnConstraints.createLeftAlign());

		getContentPane().add(myScrollPane, ColumnConstraints.createBothFill());

		logEvent(this, "dbg", "PreInstallSummaryPanel entering() X");
	
	}
}

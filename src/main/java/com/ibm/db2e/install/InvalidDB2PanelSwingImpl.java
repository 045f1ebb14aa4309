/*
 * Builds the Swing view of the invalid-DB2 panel once, at initialization, from six localized
 * messages. The content pane stacks three left-aligned sub-panels in a column: the first two
 * messages, then three indented messages, then the last one. Nothing here rebuilds the pane on
 * later entries, so the text is fixed after initialize.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class InvalidDB2PanelSwingImpl extends DefaultSwingWizardPanelImpl {

	public void initialize(WizardBeanEvent e) {
		super.initialize(e);

		// Each $L(bundle, key) expression is resolved through the wizard's string resolver into
		// the localized text for that key.
		String msg1 = resolveString("$L(com.ibm.db2e.install.installStrings, INVALIDDB2_PANEL_MSG1)");
		String msg2 = resolveString("$L(com.ibm.db2e.install.installStrings, INVALIDDB2_PANEL_MSG2)");
		String msg3 = resolveString("$L(com.ibm.db2e.install.installStrings, INVALIDDB2_PANEL_MSG3)");
		String msg4 = resolveString("$L(com.ibm.db2e.install.installStrings, INVALIDDB2_PANEL_MSG4)");
		String msg5 = resolveString("$L(com.ibm.db2e.install.installStrings, INVALIDDB2_PANEL_MSG5)");
		String msg6 = resolveString("$L(com.ibm.db2e.install.installStrings, INVALIDDB2_PANEL_MSG6)");

		SwingText txt1 = new SwingText(msg1);
		SwingText txt2 = new SwingText(msg2);
		SwingText txt3 = new SwingText(msg3);
		SwingText txt4 = new SwingText(msg4);
		SwingText txt5 = new SwingText(msg5);
		SwingText txt6 = new SwingText(msg6);

		// First, set the layout of the content pane.
		getContentPane().setLayout(new ColumnLayout());

		// add panel for the first 2 lines.
		JPanel panel1 = new JPanel();
		getContentPane().add(panel1, ColumnConstraints.createLeftAlign());
		panel1.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
		panel1.setLayout(new java.awt.GridLayout(2, 1));
		panel1.add(txt1);
		panel1.add(txt2);

		// add panel for the next 3 lines.
		JPanel panel2 = new JPanel();
		getContentPane().add(panel2, ColumnConstraints.createLeftAlign());
		// The 30-pixel left inset, against 20 for the other sub-panels, indents messages three to
		// five under the first two.
		panel2.setBorder(BorderFactory.createEmptyBorder(0, 30, 0, 20));
		// Zero rows lets the grid add one row per component, here three.
		panel2.setLayout(new java.awt.GridLayout(0, 1));
		panel2.add(txt3);
		panel2.add(txt4);
		panel2.add(txt5);

		// add panel for the last line.
		JPanel panel3 = new JPanel();
		getContentPane().add(panel3, ColumnConstraints.createLeftAlign());
		panel3.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
		panel3.setLayout(new java.awt.GridLayout(1, 1));
		panel3.add(txt6);

	}

}

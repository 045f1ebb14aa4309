/*
 * Swing view of InstallActionsPanel with two label rows and two checkboxes, install and create
 * response file, stacked in a ColumnLayout. exiting copies the checkbox states into the bean as
 * "true"/"false" strings, and the bean's queryExit then validates them. The checkboxes are created
 * in initialize, so initialize must run before exiting.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is the UI implementation class for the InstallActionsPanel wizard bean.
 */
public class InstallActionsPanelSwingImpl extends DefaultSwingWizardPanelImpl {

	/**
	 * Both checkboxes are null until initialize builds them, and exiting reads both.
	 */
	private JCheckBox install;	
	private JCheckBox createResponseFile;

	
    public InstallActionsPanel getInstallActionsPanel() {
        // Casts the generic panel to its bean type so exiting can call the setters.
        return (InstallActionsPanel)getPanel();
    }

    /**
     * Panel initialization code.
     */
    public void initialize(WizardBeanEvent e) {
        // Base initialization runs first so getContentPane and resolveString work below.
        super.initialize(e);
	
		logEvent(this, "dbg", "Executing InstallActionsPanel");
	
		// components for panel
		String msg1;
		String msg2;
		String msg3;
		String msg4;
	
		// The four texts are looked up through resolveString from the installStrings bundle keys
		// MSG1 to MSG4.
		msg1 = resolveString("$L(com.ibm.db2e.install.installStrings, INSTALLACTIONS_PANEL_MSG1)");
		msg2 = resolveString("$L(com.ibm.db2e.install.installStrings, INSTALLACTIONS_PANEL_MSG2)");
		msg3 = resolveString("$L(com.ibm.db2e.install.installStrings, INSTALLACTIONS_PANEL_MSG3)");
		msg4 = resolveString("$L(com.ibm.db2e.install.installStrings, INSTALLACTIONS_PANEL_MSG4)");
		
		SwingText middleJLabel = new SwingText(msg1);
		JLabel middle = new JLabel(msg2);		
		
		// Initial states match the bean defaults, install "true" and createResponseFile "false".
		install = new JCheckBox(msg3,true);
		createResponseFile = new JCheckBox(msg4,false);
				
				
		getContentPane().setLayout(new ColumnLayout());		
		
		// Label panel
		JPanel labelPane = new JPanel();
		getContentPane().add(labelPane, ColumnConstraints.createLeftAlign());			
    	// Empty border of 10 pixels on top and 20 on each side, nothing below.
    	labelPane.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));	    	
			
		// Two rows, one column: the message text above the second label.
		labelPane.setLayout(new GridLayout(2,1));
		labelPane.add(middleJLabel);
		labelPane.add(middle);				
		
		// Standard panel
    	JPanel pane = new JPanel();
		getContentPane().add(pane, ColumnConstraints.createLeftAlign());
    	// Same 20-pixel side insets as the label pane, keeping the checkboxes aligned with the
    	// text.
    	pane.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));	
    	
    	pane.setLayout(new GridLayout(2,1));
    	pane.add(install);
    	pane.add(createResponseFile);		
		
		logEvent(this, "dbg", "Exiting InstallActionsPanel");

    }
	
	 /**
     * Exiting the panel, update the bean.
     */
    public void exiting(WizardBeanEvent event) {  
	
		// Each checkbox maps to exactly "true" or "false", the only values queryExit compares
		// against.
		if (install.isSelected()) {				
			getInstallActionsPanel().setInstall("true");
		}else {
			getInstallActionsPanel().setInstall("false");
		}
		
		if (createResponseFile.isSelected()) {		
			getInstallActionsPanel().setCreateResponseFile("true");	
		} else {
			getInstallActionsPanel().setCreateResponseFile("false");	
		}
	}
}

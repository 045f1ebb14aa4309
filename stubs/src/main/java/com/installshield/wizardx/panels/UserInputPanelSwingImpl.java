/*
 * Stand-in for the commercial wizard framework: shows one label and text field per field of a
 * UserInputPanel and copies the texts back on exiting.
 */
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UserInputPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
    private JTextField[] texts;

    public void initialize(WizardBeanEvent event)
    {
        super.initialize(event);
        UserInputField[] fields = ((UserInputPanel)getPanel()).getFields();
        JPanel grid = new JPanel(new GridLayout(0, 2));
        grid.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
        texts = new JTextField[fields.length];
        for (int i = 0; i < fields.length; i++)
        {
            texts[i] = new JTextField(fields[i].getValue(), 18);
            grid.add(new JLabel(resolveString(fields[i].getLabel())));
            grid.add(texts[i]);
        }
        getContentPane().setLayout(new ColumnLayout());
        getContentPane().add(grid, ColumnConstraints.createLeftAlign());
    }

    public void exiting(WizardBeanEvent event)
    {
        UserInputField[] fields = ((UserInputPanel)getPanel()).getFields();
        for (int i = 0; i < fields.length; i++)
            fields[i].setValue(texts[i].getText());
    }
}

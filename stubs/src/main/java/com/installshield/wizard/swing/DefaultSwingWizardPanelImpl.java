/*
 * Stand-in for the commercial wizard framework: the base of a panel's Swing view. The UI shows
 * its content pane; the hooks do nothing unless a subclass gives them work.
 */
package com.installshield.wizard.swing;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import java.awt.Container;

import javax.swing.JPanel;

public class DefaultSwingWizardPanelImpl
{
    private WizardPanel panel;
    private JPanel contentPane = new JPanel();

    public WizardPanel getPanel()
    {
        return panel;
    }

    void setPanel(WizardPanel panel)
    {
        this.panel = panel;
    }

    public Container getContentPane()
    {
        return contentPane;
    }

    public void initialize(WizardBeanEvent event)
    {
    }

    public void entering(WizardBeanEvent event)
    {
    }

    public void exiting(WizardBeanEvent event)
    {
    }

    public void selectField(String name)
    {
    }

    public void propertyChanged(String name)
    {
    }

    public String resolveString(String text)
    {
        return panel.resolveString(text);
    }

    public void logEvent(Object source, String type, Object message)
    {
        panel.logEvent(source, type, message);
    }
}

/*
 * Stand-in for the commercial wizard framework: a bean the wizard shows. Field selection and
 * property changes are forwarded to the panel's Swing implementation once one has been created.
 */
package com.installshield.wizard;

import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

public class WizardPanel extends WizardBean
{
    private String description = "";
    private DefaultSwingWizardPanelImpl swingImpl;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String value)
    {
        description = value;
    }

    public void setSwingImpl(DefaultSwingWizardPanelImpl impl)
    {
        swingImpl = impl;
    }

    public void selectImplField(String name)
    {
        if (swingImpl != null)
            swingImpl.selectField(name);
    }

    public void propertyChanged(String name)
    {
        if (swingImpl != null)
            swingImpl.propertyChanged(name);
    }
}

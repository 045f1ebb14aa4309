/*
 * Stand-in for the commercial wizard framework: holds the id of the chosen setup type; it has no
 * Swing view.
 */
package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardPanel;

public class SetupTypePanel extends WizardPanel
{
    private String selectedSetupTypeId = "";

    public String getSelectedSetupTypeId()
    {
        return selectedSetupTypeId;
    }

    public void setSelectedSetupTypeId(String value)
    {
        selectedSetupTypeId = value;
    }
}

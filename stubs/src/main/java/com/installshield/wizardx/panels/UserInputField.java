/*
 * Stand-in for the commercial wizard framework: one labelled text field of a UserInputPanel.
 */
package com.installshield.wizardx.panels;

public class UserInputField
{
    private String label;
    private String value;

    public UserInputField(String label, String value)
    {
        this.label = label;
        this.value = value;
    }

    public String getLabel()
    {
        return label;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}

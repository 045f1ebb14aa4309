/*
 * Stand-in for the commercial wizard framework: a bean the wizard runs; execute does nothing
 * unless a subclass gives it work, so value holders extend it too.
 */
package com.installshield.wizard;

public class WizardAction extends WizardBean
{
    public void execute(WizardBeanEvent event)
    {
    }
}

/*
 * Stand-in for the commercial wizard framework: the event handed to beans as the wizard runs.
 */
package com.installshield.wizard;

import java.util.EventObject;

public class WizardBeanEvent extends EventObject
{
    public WizardBeanEvent(Object source)
    {
        super(source);
    }
}

/*
 * Stand-in for the commercial wizard framework: the UI of a silent run. Messages go to standard
 * error, questions take their default option, and a panel is left at once through queryExit.
 */
package com.installshield.wizard.silent;

import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.WizardUI;

public class SilentWizardUI implements WizardUI
{
    public void displayUserMessage(String title, String message, int type)
    {
        System.err.println(title + ": " + message);
    }

    public UserInputResponse userInputRequested(UserInputRequest request)
    {
        return new UserInputResponse(request.getDefaultOption());
    }

    public boolean showPanel(WizardPanel panel, WizardBeanEvent event)
    {
        return panel.queryExit(event);
    }

    public void close()
    {
    }
}

/*
 * Stand-in for the commercial wizard framework: the user interface a wizard runs with.
 */
package com.installshield.wizard;

import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;

public interface WizardUI
{
    void displayUserMessage(String title, String message, int type);

    UserInputResponse userInputRequested(UserInputRequest request);

    /**
     * Shows the panel until the user leaves it; false ends the run.
     */
    boolean showPanel(WizardPanel panel, WizardBeanEvent event);

    /**
     * Closes what the UI opened, at the end of the run.
     */
    void close();
}

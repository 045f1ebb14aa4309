/*
 * Stand-in for the commercial wizard framework: collects the services the beans require before
 * the run.
 */
package com.installshield.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardBuilderSupport
{
    private List<String> requiredServices = new ArrayList<String>();

    public void putRequiredService(String name)
    {
        requiredServices.add(name);
    }

    public List<String> getRequiredServices()
    {
        return requiredServices;
    }
}

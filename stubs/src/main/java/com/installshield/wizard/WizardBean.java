/*
 * Stand-in for the commercial wizard framework: the base of every action and panel. The wizard
 * that adds a bean sets its wizard; services, the bean tree, string resolution and logging all go
 * through it.
 */
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

public class WizardBean
{
    private Wizard wizard;

    public Wizard getWizard()
    {
        return wizard;
    }

    void setWizard(Wizard wizard)
    {
        this.wizard = wizard;
    }

    public WizardTree getWizardTree()
    {
        return wizard.getWizardTree();
    }

    public WizardServices getServices()
    {
        return wizard.getServices();
    }

    public Object getService(String name) throws ServiceException
    {
        return getServices().getService(name);
    }

    public String resolveString(String text)
    {
        return wizard.resolveString(text);
    }

    public void logEvent(Object source, String type, Object message)
    {
        log(source, type, message);
    }

    public void build(WizardBuilderSupport support)
    {
    }

    public boolean queryEnter(WizardBeanEvent event)
    {
        return true;
    }

    public boolean queryExit(WizardBeanEvent event)
    {
        return true;
    }

    /**
     * One line on standard error: type, the source's simple class name and the message.
     */
    static void log(Object source, String type, Object message)
    {
        System.err.println(type + " " + source.getClass().getSimpleName() + ": " + message);
    }
}

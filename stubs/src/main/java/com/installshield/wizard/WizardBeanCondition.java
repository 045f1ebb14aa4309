/*
 * Stand-in for the commercial wizard framework: a condition on one bean. Evaluate 1 (the default)
 * holds when evaluateTrueCondition is true; evaluate 2 means "not".
 */
package com.installshield.wizard;

public class WizardBeanCondition
{
    private WizardBean wizardBean;
    private int evaluate = 1;

    public WizardBean getWizardBean()
    {
        return wizardBean;
    }

    void setWizardBean(WizardBean bean)
    {
        wizardBean = bean;
    }

    public int getEvaluate()
    {
        return evaluate;
    }

    public void setEvaluate(int value)
    {
        evaluate = value;
    }

    public boolean evaluateTrueCondition()
    {
        return true;
    }

    public String defaultName()
    {
        return getClass().getSimpleName();
    }

    public String describe()
    {
        return defaultName();
    }

    public void logEvent(Object source, String type, Object message)
    {
        WizardBean.log(source, type, message);
    }

    public void build(WizardBuilderSupport support)
    {
    }

    boolean holds()
    {
        return (evaluate == 2) ? !evaluateTrueCondition() : evaluateTrueCondition();
    }
}

/*
 * Stand-in for the commercial wizard framework: the beans of a wizard by id.
 */
package com.installshield.wizard;

import java.util.HashMap;
import java.util.Map;

public class WizardTree
{
    private Map<String, WizardBean> beans = new HashMap<String, WizardBean>();

    public WizardBean getBean(String id)
    {
        return beans.get(id);
    }

    void add(String id, WizardBean bean)
    {
        beans.put(id, bean);
    }
}

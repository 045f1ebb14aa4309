/*
 * Stand-in for the commercial wizard framework: runs the beans in the order they were added. A
 * bean whose condition does not hold is skipped; an action is executed; a panel is entered, shown
 * by the UI and left. An exception from a bean is logged and the run goes on. Command line:
 * -silent picks the silent UI (default: Swing); -options FILE reads -W beanId.property=value and
 * -P property=value lines before the run.
 */
package com.installshield.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.silent.SilentWizardUI;
import com.installshield.wizard.swing.SwingWizardUI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Wizard
{
    private static final Pattern EXPRESSION = Pattern.compile("\\$([LW])\\(([^)]*)\\)");

    private String title;
    private String optionsFile;
    private WizardUI ui;
    private WizardServices services = new WizardServices();
    private WizardTree wizardTree = new WizardTree();
    private List<WizardBean> beans = new ArrayList<WizardBean>();
    private Map<WizardBean, WizardBeanCondition> conditions = new HashMap<WizardBean, WizardBeanCondition>();

    public Wizard(String title, String[] args)
    {
        this.title = title;
        boolean silent = false;
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equals("-silent"))
                silent = true;
            else if (args[i].equals("-options") && i + 1 < args.length)
                optionsFile = args[++i];
        }
        ui = silent ? (WizardUI)new SilentWizardUI() : new SwingWizardUI(this);
    }

    public String getTitle()
    {
        return title;
    }

    public WizardUI getUI()
    {
        return ui;
    }

    public void setUI(WizardUI ui)
    {
        this.ui = ui;
    }

    public WizardServices getServices()
    {
        return services;
    }

    public WizardTree getWizardTree()
    {
        return wizardTree;
    }

    public void add(String id, WizardBean bean)
    {
        wizardTree.add(id, bean);
        beans.add(bean);
        bean.setWizard(this);
    }

    public void add(String id, WizardBean bean, WizardBeanCondition condition)
    {
        add(id, bean);
        condition.setWizardBean(bean);
        conditions.put(bean, condition);
    }

    /**
     * Runs the wizard and returns its exit status: 0, or 1 when it could not start, a panel
     * refused to be left in silent mode, or the user cancelled.
     */
    public int run()
    {
        WizardBuilderSupport support = new WizardBuilderSupport();
        for (WizardBean bean : beans)
        {
            bean.build(support);
            if (conditions.get(bean) != null)
                conditions.get(bean).build(support);
        }
        for (String name : support.getRequiredServices())
        {
            try
            {
                services.getService(name);
            }
            catch (ServiceException e)
            {
                WizardBean.log(this, "err", "A bean requires the service " + name + ", which is not registered");
                return 1;
            }
        }
        if (optionsFile != null && !readOptions(optionsFile))
            return 1;

        int status = 0;
        WizardBeanEvent event = new WizardBeanEvent(this);
        for (WizardBean bean : beans)
        {
            try
            {
                WizardBeanCondition condition = conditions.get(bean);
                if (condition != null && !condition.holds())
                    continue;
                if (bean instanceof WizardPanel)
                {
                    if (bean.queryEnter(event) && !ui.showPanel((WizardPanel)bean, event))
                    {
                        status = 1;
                        break;
                    }
                }
                else if (bean instanceof WizardAction)
                    ((WizardAction)bean).execute(event);
            }
            catch (RuntimeException e)
            {
                WizardBean.log(bean, "err", e);
            }
        }
        ui.close();
        return status;
    }

    /**
     * Replaces each $L(bundle, key) by the bundle's text and each $W(beanId.property) by the
     * bean's property; what cannot be resolved is left as it stands.
     */
    public String resolveString(String text)
    {
        if (text == null)
            return null;
        Matcher m = EXPRESSION.matcher(text);
        StringBuffer resolved = new StringBuffer();
        while (m.find())
        {
            // Only the $L and $W forms are resolved in this stub, unlike the framework's own
            // resolver, which also handles other forms such as $P(...) for product bean properties
            // and $J(...) for Java system properties; here those fail the EXPRESSION match and
            // come back unchanged.
            String value = m.group(1).equals("L") ? bundleString(m.group(2)) : beanProperty(m.group(2));
            m.appendReplacement(resolved, Matcher.quoteReplacement(value == null ? m.group() : value));
        }
        m.appendTail(resolved);
        return resolved.toString();
    }

    private String bundleString(String reference)
    {
        int comma = reference.indexOf(',');
        if (comma < 0)
            return null;
        try
        {
            return ResourceBundle.getBundle(reference.substring(0, comma).trim()).getString(reference.substring(comma + 1).trim());
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    private String beanProperty(String reference)
    {
        int dot = reference.indexOf('.');
        WizardBean bean = (dot < 0) ? null : wizardTree.getBean(reference.substring(0, dot).trim());
        if (bean == null)
            return null;
        try
        {
            Object value = bean.getClass().getMethod("get" + capitalize(reference.substring(dot + 1).trim())).invoke(bean);
            return (value == null) ? null : value.toString();
        }
        catch (ReflectiveOperationException e)
        {
            return null;
        }
    }

    private boolean readOptions(String fileName)
    {
        try (BufferedReader in = new BufferedReader(new FileReader(fileName)))
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                line = line.trim();
                int equals = line.indexOf('=');
                if (!(line.startsWith("-W ") || line.startsWith("-P ")) || equals < 0)
                    continue;
                String name = line.substring(3, equals).trim();
                String value = line.substring(equals + 1).trim();
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
                    value = value.substring(1, value.length() - 1);
                if (line.startsWith("-P "))
                    setProductProperty(name, value);
                else
                    setBeanProperty(name, value);
            }
            return true;
        }
        catch (IOException e)
        {
            WizardBean.log(this, "err", "Can not read the options file: " + e);
            return false;
        }
    }

    private void setProductProperty(String property, String value)
    {
        try
        {
            ((ProductService)services.getService("productService")).setProductBeanProperty("/product.xml", null, property, value);
        }
        catch (ServiceException e)
        {
            WizardBean.log(this, "err", e);
        }
    }

    /**
     * Sets beanId.property through the bean's setter, converting the text to the setter's type.
     */
    private void setBeanProperty(String name, String value)
    {
        int dot = name.indexOf('.');
        WizardBean bean = (dot < 0) ? null : wizardTree.getBean(name.substring(0, dot));
        if (bean == null)
        {
            WizardBean.log(this, "err", "No bean for the option " + name);
            return;
        }
        String setter = "set" + capitalize(name.substring(dot + 1));
        for (Method method : bean.getClass().getMethods())
        {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1)
            {
                Class<?> type = method.getParameterTypes()[0];
                try
                {
                    if (type == boolean.class || type == Boolean.class)
                        method.invoke(bean, Boolean.valueOf(value));
                    else if (type == int.class || type == Integer.class)
                        method.invoke(bean, Integer.valueOf(value.trim()));
                    else
                        method.invoke(bean, value);
                }
                catch (ReflectiveOperationException | IllegalArgumentException e)
                {
                    WizardBean.log(this, "err", "Can not set " + name + ": " + e);
                }
                return;
            }
        }
        WizardBean.log(this, "err", "No setter for the option " + name);
    }

    private static String capitalize(String name)
    {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}

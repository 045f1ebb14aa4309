/*
 * Base of the tests: builds a silent wizard holding the shared DB2eInstallProps and SetupTypePanel
 * beans under the ids their callers use, writes files into a temporary folder, and puts back every
 * system property and the default locale a test changes.
 */
package com.ibm.db2e.install;

import com.installshield.product.service.product.ProductService;
import com.installshield.product.wizardbeans.SetupTypePanel;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class WizardTestCase
{
    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * For each property name, the value seen before its first change in the test; null if it was
     * unset.
     */
    private Map<String, String> savedProperties = new HashMap<String, String>();
    /**
     * Captured when the test object is made. JUnit makes one per test method, so this is the
     * locale from before the test.
     */
    private Locale savedLocale = Locale.getDefault();

    /**
     * A silent wizard; each line given is a line of its options file.
     */
    protected Wizard wizard(String... optionLines) throws IOException
    {
        // Every call writes the same wizard.options file, replacing its previous lines.
        File options = file("wizard.options", optionLines);
        Wizard wizard = new Wizard("Test Setup", new String[] { "-silent", "-options", options.getPath() });
        // These ids are the ones props() and the panels look the beans up by.
        wizard.add("DB2eInstallProps", new DB2eInstallProps());
        wizard.add("SetupTypePanel", new SetupTypePanel());
        return wizard;
    }

    protected DB2eInstallProps props(Wizard wizard)
    {
        return (DB2eInstallProps)wizard.getWizardTree().getBean("DB2eInstallProps");
    }

    protected Object product(Wizard wizard, String beanId, String property) throws ServiceException
    {
        return ((ProductService)wizard.getServices().getService("productService")).getProductBeanProperty("/product.xml", beanId, property);
    }

    protected WizardBeanEvent event(Wizard wizard)
    {
        return new WizardBeanEvent(wizard);
    }

    protected File file(String name, String... lines) throws IOException
    {
        File file = new File(tmp.getRoot(), name);
        // Files.write with no open options creates or truncates the file, so no lines leaves it
        // empty.
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        return file;
    }

    protected List<String> lines(File file) throws IOException
    {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    protected void setProperty(String name, String value)
    {
        // Only the first save counts, so a property set twice is still restored to its value
        // before the test.
        if (!savedProperties.containsKey(name))
            savedProperties.put(name, System.getProperty(name));
        // A null value clears the property rather than setting it.
        if (value == null)
            System.clearProperty(name);
        else
            System.setProperty(name, value);
    }

    @After
    public void restore()
    {
        for (Map.Entry<String, String> saved : savedProperties.entrySet())
        {
            // A null saved value means the property was unset before the test, so it is cleared
            // again.
            if (saved.getValue() == null)
                System.clearProperty(saved.getKey());
            else
                System.setProperty(saved.getKey(), saved.getValue());
        }
        Locale.setDefault(savedLocale);
    }
}

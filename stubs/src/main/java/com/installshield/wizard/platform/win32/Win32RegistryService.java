/*
 * Stand-in for the commercial wizard framework: the Windows registry, read from a registry export
 * (.reg text) named by the system property wizard.win32.registry (none: empty registry). Only
 * root 4, HKEY_LOCAL_MACHINE, is served; key names are compared without regard to case.
 */
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Win32RegistryService
{
    private static final int HKEY_LOCAL_MACHINE = 4;
    private static final String ROOT_NAME = "HKEY_LOCAL_MACHINE\\";
    private static final Pattern VALUE = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"=\"((?:[^\"\\\\]|\\\\.)*)\"");

    public boolean keyExists(int root, String key) throws ServiceException
    {
        String name = key.toLowerCase();
        for (String section : readKeys(root).keySet())
        {
            if (section.equals(name) || section.startsWith(name + "\\"))
                return true;
        }
        return false;
    }

    /**
     * Value names are looked up with their exact case in this stub, unlike the Windows registry,
     * where value names are not case-sensitive; the expand argument is not used here.
     */
    public String getStringValue(int root, String key, String name, boolean expand) throws ServiceException
    {
        Map<String, String> values = readKeys(root).get(key.toLowerCase());
        return values == null ? null : values.get(name);
    }

    /**
     * Every key of the export under HKEY_LOCAL_MACHINE, lower-cased, with its string values.
     */
    private Map<String, Map<String, String>> readKeys(int root) throws ServiceException
    {
        if (root != HKEY_LOCAL_MACHINE)
            throw new ServiceException("Registry root " + root + " is not served");
        Map<String, Map<String, String>> keys = new HashMap<String, Map<String, String>>();
        String fileName = System.getProperty("wizard.win32.registry");
        if (fileName == null)
            return keys;
        try (BufferedReader in = new BufferedReader(new FileReader(fileName)))
        {
            Map<String, String> values = null;
            String line;
            while ((line = in.readLine()) != null)
            {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]"))
                {
                    String section = line.substring(1, line.length() - 1);
                    values = null;
                    if (section.toUpperCase().startsWith(ROOT_NAME))
                    {
                        values = new HashMap<String, String>();
                        keys.put(section.substring(ROOT_NAME.length()).toLowerCase(), values);
                    }
                    continue;
                }
                Matcher m = VALUE.matcher(line);
                if (values != null && m.matches())
                    values.put(unescape(m.group(1)), unescape(m.group(2)));
            }
        }
        catch (IOException e)
        {
            throw new ServiceException("Can not read the registry export " + fileName + ": " + e);
        }
        return keys;
    }

    private String unescape(String text)
    {
        return text.replaceAll("\\\\(.)", "$1");
    }
}

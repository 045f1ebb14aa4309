/*
 * Stand-in for the commercial wizard framework: the record of installed software, read from the
 * file named by the system property wizard.registry (none: empty). One entry a line:
 * uid|major|minor|maintenance|update|formatted|instance|installStatus|installLocation
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareVersion;
import com.installshield.wizard.service.ServiceException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RegistryService
{
    public SoftwareObject[] getSoftwareObjects(String uid) throws ServiceException
    {
        List<SoftwareObject> found = new ArrayList<SoftwareObject>();
        for (SoftwareObject entry : readEntries())
        {
            if (entry.getKey().getUID().equals(uid))
                found.add(entry);
        }
        return found.toArray(new SoftwareObject[found.size()]);
    }

    /**
     * The highest instance among the entries with the key's uid and version, or -1.
     */
    public int getNewestInstance(SoftwareObjectKey key) throws ServiceException
    {
        int newest = -1;
        for (SoftwareObject entry : readEntries())
        {
            if (sameProduct(entry.getKey(), key))
                newest = Math.max(newest, entry.getKey().getInstance());
        }
        return newest;
    }

    public SoftwareObject getSoftwareObject(SoftwareObjectKey key) throws ServiceException
    {
        for (SoftwareObject entry : readEntries())
        {
            if (sameProduct(entry.getKey(), key) && entry.getKey().getInstance() == key.getInstance())
                return entry;
        }
        return null;
    }

    private boolean sameProduct(SoftwareObjectKey entry, SoftwareObjectKey key)
    {
        return entry.getUID().equals(key.getUID()) && entry.getVersion().equals(key.getVersion());
    }

    private List<SoftwareObject> readEntries() throws ServiceException
    {
        List<SoftwareObject> entries = new ArrayList<SoftwareObject>();
        String fileName = System.getProperty("wizard.registry");
        if (fileName == null)
            return entries;
        try (BufferedReader in = new BufferedReader(new FileReader(fileName)))
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                if (line.trim().equals(""))
                    continue;
                String[] field = line.split("\\|", -1);
                if (field.length != 9)
                    throw new ServiceException("Bad registry entry: " + line);
                SoftwareObject entry = new SoftwareObject();
                SoftwareVersion version = new SoftwareVersion();
                version.setMajor(field[1]);
                version.setMinor(field[2]);
                version.setMaintenance(field[3]);
                version.setUpdate(field[4]);
                version.setFormatted(field[5]);
                entry.getKey().setUID(field[0]);
                entry.getKey().setVersion(version);
                entry.getKey().setInstance(Integer.parseInt(field[6].trim()));
                entry.setInstallStatus(Integer.parseInt(field[7].trim()));
                entry.setInstallLocation(field[8]);
                entries.add(entry);
            }
        }
        catch (IOException | NumberFormatException e)
        {
            throw new ServiceException("Can not read the registry " + fileName + ": " + e);
        }
        return entries;
    }
}

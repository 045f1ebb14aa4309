/*
 * Stand-in for the commercial wizard framework: an installed software object or a bean of the
 * product tree, with its install location and status.
 */
package com.installshield.product;

public class SoftwareObject
{
    private SoftwareObjectKey key = new SoftwareObjectKey();
    private String installLocation;
    private int installStatus;

    public SoftwareObjectKey getKey()
    {
        return key;
    }

    public String getInstallLocation()
    {
        return installLocation;
    }

    public void setInstallLocation(String value)
    {
        installLocation = value;
    }

    public int getInstallStatus()
    {
        return installStatus;
    }

    public void setInstallStatus(int value)
    {
        installStatus = value;
    }
}

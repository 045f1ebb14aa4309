/*
 * Stand-in for the commercial wizard framework: names one installed software object by uid,
 * version and instance.
 */
package com.installshield.product;

public class SoftwareObjectKey
{
    private String uid;
    private SoftwareVersion version = new SoftwareVersion();
    private int instance;

    public String getUID()
    {
        return uid;
    }

    public void setUID(String value)
    {
        uid = value;
    }

    public SoftwareVersion getVersion()
    {
        return version;
    }

    public void setVersion(SoftwareVersion value)
    {
        version = value;
    }

    public int getInstance()
    {
        return instance;
    }

    public void setInstance(int value)
    {
        instance = value;
    }
}

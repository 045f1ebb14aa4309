/*
 * Stand-in for the commercial wizard framework: the five parts of a software version.
 */
package com.installshield.product;

public class SoftwareVersion
{
    private String major = "";
    private String minor = "";
    private String maintenance = "";
    private String update = "";
    private String formatted = "";

    public void setMajor(String value)
    {
        major = value;
    }

    public void setMinor(String value)
    {
        minor = value;
    }

    public void setMaintenance(String value)
    {
        maintenance = value;
    }

    public void setUpdate(String value)
    {
        update = value;
    }

    public void setFormatted(String value)
    {
        formatted = value;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof SoftwareVersion))
            return false;
        SoftwareVersion v = (SoftwareVersion)other;
        return major.equals(v.major) && minor.equals(v.minor) && maintenance.equals(v.maintenance)
            && update.equals(v.update) && formatted.equals(v.formatted);
    }

    public int hashCode()
    {
        return (major + "." + minor + "." + maintenance + "." + update + "." + formatted).hashCode();
    }
}

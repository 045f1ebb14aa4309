/*
 * Stand-in for the commercial wizard framework: a bean of the product tree; active and visible
 * start true.
 */
package com.installshield.product;

public class GenericSoftwareObject extends SoftwareObject
{
    private boolean active = true;
    private boolean visible = true;

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean value)
    {
        active = value;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean value)
    {
        visible = value;
    }
}

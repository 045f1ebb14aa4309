/*
 * Stand-in for the commercial wizard framework: a component in the next row of a ColumnLayout,
 * either left-aligned at its preferred size or filling the space.
 */
package com.installshield.wizard.awt;

import java.awt.GridBagConstraints;

public class ColumnConstraints extends GridBagConstraints
{
    private ColumnConstraints(int fill, double weighty)
    {
        gridx = 0;
        gridy = RELATIVE;
        anchor = NORTHWEST;
        weightx = 1.0;
        this.fill = fill;
        this.weighty = weighty;
    }

    public static ColumnConstraints createLeftAlign()
    {
        return new ColumnConstraints(NONE, 0.0);
    }

    public static ColumnConstraints createBothFill()
    {
        return new ColumnConstraints(BOTH, 1.0);
    }
}

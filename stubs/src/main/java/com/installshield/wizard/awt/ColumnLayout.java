/*
 * Stand-in for the commercial wizard framework: stacks components from the top in one column,
 * placed by their ColumnConstraints; space left over goes below the last one.
 */
package com.installshield.wizard.awt;

import java.awt.Container;
import java.awt.GridBagLayout;

public class ColumnLayout extends GridBagLayout
{
    public void layoutContainer(Container parent)
    {
        int rows = parent.getComponentCount();
        rowHeights = new int[rows + 1];
        rowWeights = new double[rows + 1];
        rowWeights[rows] = 1.0E-9;
        super.layoutContainer(parent);
    }
}

/*
 * Stand-in for the commercial wizard framework: hands out the Swing wizard's Next and Cancel
 * buttons.
 */
package com.installshield.wizard.swing;

import java.awt.Component;

import javax.swing.JButton;

public class NavigationController
{
    private JButton next;
    private JButton cancel;

    public NavigationController(JButton next, JButton cancel)
    {
        this.next = next;
        this.cancel = cancel;
    }

    public Component next()
    {
        return next;
    }

    public Component cancel()
    {
        return cancel;
    }
}

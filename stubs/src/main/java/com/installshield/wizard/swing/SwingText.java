/*
 * Stand-in for the commercial wizard framework: read-only, word-wrapped, non-opaque text.
 */
package com.installshield.wizard.swing;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class SwingText extends JTextArea
{
    public SwingText(String text)
    {
        super(text, 0, 40);
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }
}

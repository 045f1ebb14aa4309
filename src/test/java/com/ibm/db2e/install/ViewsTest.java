/*
 * The panels' Swing views, found and initialized through the Swing UI as the wizard shows them,
 * and read back headless.
 */
package com.ibm.db2e.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingWizardUI;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * Each view comes from the Swing UI of a wizard started without -silent. Its text is read back by
 * walking its components, one line per text component or label.
 */
public class ViewsTest extends WizardTestCase
{
    /**
     * The same bundle the $L references name, so expected texts follow whatever the bundle holds.
     */
    private ResourceBundle strings = ResourceBundle.getBundle("com.ibm.db2e.install.installStrings");

    @Test
    public void errMsgPanelShowsItsMessagesAroundTheFile() throws Exception
    {
        ErrMsgPanel panel = new ErrMsgPanel();
        // err1 is a $L reference, so the view shows its resolved text; err2 is shown as given.
        panel.setErr1("$L(com.ibm.db2e.install.installStrings, INSTALLACTIONS_PANEL_MSG5)");
        panel.setErr2("Run the installer again.");
        panel.setFileName(file("error.log", "line a", "line b").getPath());
        String text = text(view(panel));
        // Expected order: first message, the file's lines, an empty line, then the second message.
        // startsWith leaves room for anything after that.
        assertTrue(text, text.startsWith(strings.getString("INSTALLACTIONS_PANEL_MSG5") + "\nline a\nline b\n\nRun the installer again."));
    }

    @Test
    public void invalidDB2PanelShowsItsSixMessages() throws Exception
    {
        String text = text(view(new InvalidDB2Panel()));
        for (int i = 1; i <= 6; i++)
            assertTrue(text, text.contains(strings.getString("INVALIDDB2_PANEL_MSG" + i)));
    }

    @Test
    public void installFailedPanelShowsTheLogWhenThereIsOne() throws Exception
    {
        DB2InstallFailedPanel panel = new DB2InstallFailedPanel();
        panel.setInstallLog(file("db2setup.log", "ERROR: disk full").getPath());
        // With the log present, its content sits between the two messages, followed by an empty
        // line.
        assertEquals(strings.getString("DB2FAILURE_PANEL_MSG1") + "\nERROR: disk full\n\n" + strings.getString("DB2FAILURE_PANEL_MSG2") + "\n",
            text(view(panel)));

        DB2InstallFailedPanel noLog = new DB2InstallFailedPanel();
        noLog.setInstallLog(new File(tmp.getRoot(), "missing.log").getPath());
        // A missing log file gives just the two messages, with no empty line.
        assertEquals(strings.getString("DB2FAILURE_PANEL_MSG1") + "\n" + strings.getString("DB2FAILURE_PANEL_MSG2") + "\n", text(view(noLog)));
    }

    @Test
    public void responseFileViewShowsThePathThePanelIsGiven() throws Exception
    {
        ResponseFilePanel panel = new ResponseFilePanel();
        DefaultSwingWizardPanelImpl view = view(panel);
        // The path is set only after the view has entered, yet it still appears in the view's
        // text.
        view.entering(event(panel.getWizard()));
        panel.setResponseFile("/tmp/chosen.rsp");
        assertTrue(text(view.getContentPane()).contains("\n/tmp/chosen.rsp\n"));
    }

    @Test
    public void summaryViewHeadsTheSummaryByTheResponseFileFlag() throws Exception
    {
        PreInstallSummaryPanel panel = new PreInstallSummaryPanel();
        DefaultSwingWizardPanelImpl view = view(panel);
        // Order matters: set the flag, let the panel's queryEnter build the summary, then let the
        // view's entering show it.
        props(panel.getWizard()).setCreateResponseFile("true");
        panel.queryEnter(event(panel.getWizard()));
        view.entering(event(panel.getWizard()));
        String text = text(view.getContentPane());
        assertTrue(text, text.startsWith(strings.getString("PREINSTALLSUMMARY_PANEL_MSG1") + "\nInstall location: "));
        // With the flag true the heading is MSG1, and MSG2 is absent.
        assertFalse(text, text.contains(strings.getString("PREINSTALLSUMMARY_PANEL_MSG2")));
    }

    @Test
    public void logonViewHandsItsFieldsToThePanel() throws Exception
    {
        EmbeddedDB2LogonPanel panel = new EmbeddedDB2LogonPanel();
        DefaultSwingWizardPanelImpl view = view(panel);
        String[] typed = { "db2user", "secret", "secret" };
        int i = 0;
        // The test depends on fields() finding the three text fields in layout order: user,
        // password, repeated password.
        for (Component field : fields(view.getContentPane(), new ArrayList<Component>()))
            ((JTextField)field).setText(typed[i++]);
        // view.exiting hands the typed text to the panel before queryExit checks it.
        view.exiting(event(panel.getWizard()));
        assertTrue(panel.queryExit(event(panel.getWizard())));
        assertEquals("db2user", props(panel.getWizard()).getDb2User());
        assertEquals("secret", props(panel.getWizard()).getDb2Password());
    }

    @Test
    public void everyStringTheFilesResolveHasItsText() throws Exception
    {
        Wizard wizard = wizard();
        // Matches a $L( reference to a bundle under com.ibm.db2e, up to the first closing
        // parenthesis.
        Pattern reference = Pattern.compile("\\$L\\(com\\.ibm\\.db2e\\.[^)]*\\)");
        // The path is relative to the working directory. try-with-resources closes the stream of
        // the directory walk.
        try (Stream<Path> sources = Files.walk(Paths.get("src/main/java")))
        {
            // Casting the method reference to Iterable lets the stream drive a for-each loop.
            for (Path source : (Iterable<Path>)sources.filter(Files::isRegularFile)::iterator)
            {
                Matcher m = reference.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
                while (m.find())
                    assertFalse(m.group(), wizard.resolveString(m.group()).startsWith("$L("));
            }
        }
    }

    /**
     * The panel's view as the Swing UI creates it the first time the panel is shown.
     */
    private DefaultSwingWizardPanelImpl view(WizardPanel panel) throws Exception
    {
        // Without -silent, getUI() yields the SwingWizardUI that the cast below needs.
        Wizard wizard = new Wizard("Test Setup", new String[0]);
        wizard.add("DB2eInstallProps", new DB2eInstallProps());
        wizard.add(panel.getClass().getSimpleName(), panel);
        // getImpl creates the panel's view as the UI does the first time the panel is shown.
        return ((SwingWizardUI)wizard.getUI()).getImpl(panel, event(wizard));
    }

    private String text(DefaultSwingWizardPanelImpl view)
    {
        return text(view.getContentPane());
    }

    /**
     * The texts shown in the container, one a line, in the order they are laid out.
     */
    private String text(Container container)
    {
        StringBuilder text = new StringBuilder();
        for (Component c : container.getComponents())
        {
            // JTextComponent and JLabel are tested before Container because Swing components are
            // themselves containers. Testing Container first would recurse past their text.
            if (c instanceof JTextComponent)
                text.append(((JTextComponent)c).getText()).append("\n");
            else if (c instanceof JLabel)
                text.append(((JLabel)c).getText()).append("\n");
            else if (c instanceof Container)
                text.append(text((Container)c));
        }
        return text.toString();
    }

    /**
     * Collects text fields depth-first into found and returns that same list.
     */
    private List<Component> fields(Container container, List<Component> found)
    {
        for (Component c : container.getComponents())
        {
            if (c instanceof JTextField)
                found.add(c);
            else if (c instanceof Container)
                fields((Container)c, found);
        }
        return found;
    }
}

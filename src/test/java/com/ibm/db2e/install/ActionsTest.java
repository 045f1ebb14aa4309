/*
 * The conditions and the actions that set up the shared install properties, each run through a
 * wizard under the ids its callers use.
 */
package com.ibm.db2e.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.installshield.product.wizardbeans.SetupTypePanel;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.swing.SwingWizardUI;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Exercises each condition and action on its own, registered under the id InstallerExample uses
 * for it.
 */
public class ActionsTest extends WizardTestCase
{
    @Test
    public void adminConditionPassesForRootAndOtherwiseOnlyOnAWritableBin() throws Exception
    {
        Wizard wizard = wizard();
        AdminCondition admin = new AdminCondition();
        wizard.add("NotAdminPanel", new ErrMsgPanel(), admin);

        setProperty("user.name", "root");
        assertTrue(admin.evaluateTrueCondition());
        setProperty("user.name", "nobody");
        File bin = new File("/bin");
        // For any user other than root, the result depends on the host, so the expectation is
        // computed from /bin itself.
        assertEquals(bin.isDirectory() && Files.isWritable(bin.toPath()), admin.evaluateTrueCondition());
    }

    @Test
    public void installStatusConditionFailsOnlyForARolledBackInstall() throws Exception
    {
        for (int status : new int[] { 4, 5, 3 })
        {
            Wizard wizard = wizard("-P installStatus=" + status);
            InstallStatusCondition condition = new InstallStatusCondition();
            wizard.add("InstallDoneLog", new WizardAction(), condition);
            wizard.run();
            // Only status 3 satisfies the default condition.
            assertEquals("status " + status, status == 3, condition.evaluateTrueCondition());
        }
    }

    @Test
    public void setWizardUIActionFlagsOnlyASilentRun() throws Exception
    {
        // WizardTestCase's wizard() gives a run that SetWizardUIAction reports as silent.
        Wizard silent = wizard();
        silent.add("SetWizardUIAction", new SetWizardUIAction());
        silent.run();
        assertEquals("true", props(silent).getIsSilent());

        // A Wizard with no arguments uses the Swing UI. DB2eInstallProps is added by hand because
        // wizard() is not used here.
        Wizard swing = new Wizard("Test Setup", new String[0]);
        swing.add("DB2eInstallProps", new DB2eInstallProps());
        swing.add("SetWizardUIAction", new SetWizardUIAction());
        swing.run();
        assertEquals("false", props(swing).getIsSilent());
    }

    @Test
    public void languageDetectActionMapsTheDefaultLocale() throws Exception
    {
        // Columns are language, country, os.name and expected installLocale. Unlisted locales such
        // as nl_NL fall back to en_US, and Arabic keeps "ar" only on Windows.
        String[][] cases = { { "de", "DE", "Linux", "de_DE" }, { "nl", "NL", "Linux", "en_US" }, { "zh", "HK", "Linux", "zh_CN" },
            { "zh", "TW", "Linux", "zh_TW" }, { "ar", "EG", "Linux", "en_US" }, { "ar", "EG", "Windows XP", "ar" } };
        for (String[] c : cases)
        {
            Locale.setDefault(new Locale(c[0], c[1]));
            setProperty("os.name", c[2]);
            Wizard wizard = wizard();
            wizard.add("LanguageDetectAction", new LanguageDetectAction());
            wizard.run();
            assertEquals(c[0] + "_" + c[1] + " on " + c[2], c[3], props(wizard).getInstallLocale());
        }
    }

    @Test
    public void setInstallTimeActionRecordsTimeAndDate() throws Exception
    {
        Wizard wizard = wizard();
        wizard.add("SetInstallTimeAction", new SetInstallTimeAction());
        wizard.run();

        GregorianCalendar now = new GregorianCalendar();
        String runtime = props(wizard).getRuntime();
        // The fields are not zero-padded, so 9:05:07 would appear as 9:5:7.
        assertTrue(runtime, runtime.matches("\\d{1,2}:\\d{1,2}:\\d{1,2}"));
        // Only the hour is compared, because the minute and second may have moved on since the
        // action ran.
        assertEquals(now.get(GregorianCalendar.HOUR_OF_DAY), Integer.parseInt(runtime.split(":")[0]));
        assertEquals(now.get(GregorianCalendar.YEAR) + "-" + now.get(GregorianCalendar.DAY_OF_MONTH) + "-" + (now.get(GregorianCalendar.MONTH) + 1),
            props(wizard).getRundate());
    }

    @Test
    public void pathActionsSetTheDatabasePathAndTheResolvedInstallLocation() throws Exception
    {
        Wizard wizard = wizard();
        SetDB2PathAction db2Path = new SetDB2PathAction();
        db2Path.setPath("/opt/udb");
        UpdateDefaultPathAction defaultPath = new UpdateDefaultPathAction();
        defaultPath.setDefaultPath("$W(DB2eInstallProps.db2Path)/product");
        wizard.add("SetDB2PathAction", db2Path);
        wizard.add("UpdateDefaultPathAction", defaultPath);
        assertEquals(0, wizard.run());

        assertEquals("/opt/udb", props(wizard).getDb2Path());
        // UpdateDefaultPathAction resolved the db2Path that the action added before it had just
        // set.
        assertEquals("/opt/udb/product", product(wizard, null, "installLocation"));
    }

    @Test
    public void instancePortSkipsThePortsInTheServicesFileAndRecordsItsChoice() throws Exception
    {
        setProperty("os.name", "Windows XP");
        // A port line counts whether or not it names a protocol ("plain 50003"). The blank line
        // and the comment line list no port.
        file("windows\\system32\\drivers\\etc\\services", "# services", "", "db2c_DB2     50000/tcp", "ftp 50001/udp   # taken",
            "plain 50003");
        Wizard wizard = wizard("-W DB2eInstallProps.win32SystemRoot=" + new File(tmp.getRoot(), "windows").getPath());
        wizard.add("RetrievePortsAction", new RetrievePortsAction());
        wizard.add("SetupInstancePortAction", new SetupInstancePortAction());
        // A second instance of the action under another id sees the 50002 taken by the first and
        // moves on to 50004.
        wizard.add("SetupSecondInstancePortAction", new SetupInstancePortAction());
        wizard.run();

        // The first action took 50002, the first port not in the file; the second skips it too.
        assertTrue(props(wizard).ports.contains("50002"));
        assertEquals("50004", props(wizard).getDb2InstancePort());
    }

    @Test
    public void updateSetupTypeActionHandsTheChoicesToTheSetupPanelAndTheFeatures() throws Exception
    {
        Wizard wizard = wizard("-W DB2eInstallProps.setupType=custom", "-W DB2eInstallProps.DB2eClientFeature=true",
            "-W DB2eInstallProps.DB2eServerFeature=false");
        wizard.add("UpdateSetupTypeAction", new UpdateSetupTypeAction());
        wizard.run();

        assertEquals("custom", ((SetupTypePanel)wizard.getWizardTree().getBean("SetupTypePanel")).getSelectedSetupTypeId());
        assertEquals(Boolean.TRUE, product(wizard, "DB2eClientFeature", "active"));
        assertEquals(Boolean.FALSE, product(wizard, "DB2eServerFeature", "active"));
        // The documentation feature was not given in the options and comes out inactive.
        assertEquals(Boolean.FALSE, product(wizard, "DB2eDocumentationFeature", "active"));
    }

    @Test
    public void changeButtonTextActionRelabelsNextOrCancel() throws Exception
    {
        // Button relabelling needs the Swing UI, so this wizard has no -silent argument.
        Wizard wizard = new Wizard("Test Setup", new String[0]);
        wizard.add("InstallButton", button("Next", "Install", "I"));
        // An empty button type relabels cancel. The $L text resolves to "No", and the mnemonic is
        // taken from that resolved text as 'N'.
        wizard.add("CancelButton", button("", "$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_NO)",
            "$L(com.ibm.db2e.install.installStrings, RESPONSEFILE_PANEL_NO)"));
        wizard.run();

        SwingWizardUI ui = (SwingWizardUI)wizard.getUI();
        JButton next = (JButton)ui.getNavigationController().next();
        JButton cancel = (JButton)ui.getNavigationController().cancel();
        assertEquals("Install", next.getText());
        assertEquals('I', next.getMnemonic());
        assertEquals("No", cancel.getText());
        assertEquals('N', cancel.getMnemonic());
    }

    @Test
    public void logStatusActionWithoutExitLetsTheWizardGoOn() throws Exception
    {
        Wizard wizard = wizard();
        LogStatusAction log = new LogStatusAction();
        log.setMessage("The install is done");
        log.setExit("false");
        SetDB2PathAction after = new SetDB2PathAction();
        after.setPath("/after");
        wizard.add("InstallDoneLog", log);
        wizard.add("SetDB2PathAction", after);

        assertEquals(0, wizard.run());
        // SetDB2PathAction after the log still ran, so exit "false" did not stop the wizard.
        assertEquals("/after", props(wizard).getDb2Path());
    }

    private ChangeButtonTextAction button(String type, String text, String mnemonic)
    {
        ChangeButtonTextAction action = new ChangeButtonTextAction();
        action.setButtonType(type);
        action.setButtonText(text);
        action.setMnemonic(mnemonic);
        return action;
    }
}

/*
 * Assembles the installer wizard from the project's beans, the part the wizard host plays, and
 * runs it on the stand-in framework in stubs/. Each bean gets the id its callers look it up by;
 * the panels that collect input run only with the Swing UI, so a silent run takes those values
 * from -W and -P lines of its options file.
 *
 *   java -cp target/classes example.InstallerExample [-silent] [-options FILE]
 */
package example;

import com.ibm.db2e.config.DB2eConfigProps;
import com.ibm.db2e.config.ObjectAlreadyInstalled;
import com.ibm.db2e.config.UpdateDistributedServerConfigPropertiesAction;
import com.ibm.db2e.install.AdminCondition;
import com.ibm.db2e.install.ChangeButtonTextAction;
import com.ibm.db2e.install.DB2InstallFailedPanel;
import com.ibm.db2e.install.DB2eInstallProps;
import com.ibm.db2e.install.EmbeddedDB2LogonPanel;
import com.ibm.db2e.install.ErrMsgPanel;
import com.ibm.db2e.install.GenerateUnixDB2eResponseFile;
import com.ibm.db2e.install.GenerateUnixUDBResponseFile;
import com.ibm.db2e.install.GenerateWindowsDB2eResponseFile;
import com.ibm.db2e.install.GenerateWindowsUDBResponseFile;
import com.ibm.db2e.install.InstallActionsPanel;
import com.ibm.db2e.install.InstallStatusCondition;
import com.ibm.db2e.install.InvalidDB2Panel;
import com.ibm.db2e.install.LanguageDetectAction;
import com.ibm.db2e.install.LogStatusAction;
import com.ibm.db2e.install.PreInstallSummaryPanel;
import com.ibm.db2e.install.ResponseFilePanel;
import com.ibm.db2e.install.RetrievePortsAction;
import com.ibm.db2e.install.SetDB2PathAction;
import com.ibm.db2e.install.SetInstallTimeAction;
import com.ibm.db2e.install.SetWizardUIAction;
import com.ibm.db2e.install.SetupInstancePortAction;
import com.ibm.db2e.install.UnixDB2DetectAction;
import com.ibm.db2e.install.UnixEmbeddedUDBDASPanel;
import com.ibm.db2e.install.UnixEmbeddedUDBFencePanel;
import com.ibm.db2e.install.UnixEmbeddedUDBInstancePanel;
import com.ibm.db2e.install.UnixOSVersionCheckAction;
import com.ibm.db2e.install.UpdateDefaultPathAction;
import com.ibm.db2e.install.UpdateSetupTypeAction;
import com.ibm.db2e.install.WindowsDB2DetectAction;
import com.ibm.db2e.install.WindowsNETDetectAction;
import com.installshield.product.wizardbeans.SetupTypePanel;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizardx.panels.UserInputField;
import com.installshield.wizardx.panels.UserInputPanel;

import java.io.File;

/**
 * Builds the installer as one Wizard and runs it. Beans share state through DB2eInstallProps and
 * DB2eConfigProps, which other beans and the when() conditions reach by bean id. Several beans
 * read values that an earlier bean set, so the order of the add calls matters.
 */
public class InstallerExample
{
    public static void main(String[] args)
    {
        // Any os.name that does not start with "windows" after lowercasing gets the Unix beans
        // below, so every non-Windows system takes the Unix branch.
        boolean windows = System.getProperty("os.name").toLowerCase().startsWith("windows");
        // The temporary directory holds udb.rsp, the embedded database response file, and
        // db2setup.log, which the failure panel shows.
        String tmpDir = System.getProperty("java.io.tmpdir");
        // The command-line arguments go to the Wizard unchanged, and nothing runs until
        // wizard.run() at the end.
        Wizard wizard = new Wizard("Product Setup", args);

        // The typical setup installs all three features unless the options say otherwise.
        DB2eInstallProps installProps = new DB2eInstallProps();
        installProps.setDB2eClientFeature("true");
        installProps.setDB2eServerFeature("true");
        installProps.setDB2eDocumentationFeature("true");
        // The id must be exactly "DB2eInstallProps": every when() below resolves
        // $W(DB2eInstallProps.<property>), and the actions write their results into this bean.
        wizard.add("DB2eInstallProps", installProps);
        // UpdateSetupTypeAction looks this panel up by the id "SetupTypePanel" and hands it the
        // chosen setupType (ActionsTest checks "custom").
        wizard.add("SetupTypePanel", new SetupTypePanel());
        // Sets isSilent to "true" on a silent run and to "false" under the Swing UI. Many
        // conditions below test isSilent, so this action has to come before them.
        wizard.add("SetWizardUIAction", new SetWizardUIAction());
        // Maps the default locale to installLocale, as ActionsTest traces: de_DE stays de_DE,
        // nl_NL becomes en_US, zh_HK becomes zh_CN, and ar_EG becomes en_US on Linux but "ar" on
        // Windows.
        wizard.add("LanguageDetectAction", new LanguageDetectAction());
        // Records runtime as unpadded hour:minute:second and rundate as year-day-month, with the
        // month counted from 1.
        wizard.add("SetInstallTimeAction", new SetInstallTimeAction());

        ErrMsgPanel notAdminPanel = new ErrMsgPanel();
        notAdminPanel.setErr1("The installer needs administrator or root authority.");
        notAdminPanel.setErr2("Log on as an administrator or as root, then run the installer again.");
        // Each add gets a fresh condition from notAdmin(). A condition resolves values through the
        // bean it is attached to, as when() does with getWizardBean().
        wizard.add("NotAdminPanel", notAdminPanel, notAdmin());
        // Logs with exit "true". InstallDoneLog uses "false", which ActionsTest shows lets the
        // wizard go on to later beans.
        wizard.add("NotAdminExit", logStatus("The user has no administrator authority", "true"), notAdmin());

        if (windows)
        {
            // Prefers the 2002 SDK root over the v1.1 one, sets vsVersion, vsPath and netUsuable,
            // and activates the .NET beans of the version found.
            wizard.add("WindowsNETDetectAction", new WindowsNETDetectAction());
            // Reads SystemRoot, ProgramFilesDir, the database path and version from the registry.
            // Enterprise Server Edition is checked before Workgroup, and isDB2Usuable is "true"
            // only for version 9. It must run before UpdateDefaultPathAction, which resolves
            // programsFileDir.
            wizard.add("WindowsDB2DetectAction", new WindowsDB2DetectAction());
        }
        else
        {
            // On Linux without a known release file, validOS comes out "false"; on HP-UX it stays
            // "".
            wizard.add("UnixOSVersionCheckAction", new UnixOSVersionCheckAction());
            // Runs db2ls to get the install path and VRMF. If it finds nothing, db2NotFound and
            // embeddedUDB are set to "true", which turns on the embedded beans below.
            wizard.add("UnixDB2DetectAction", new UnixDB2DetectAction());
        }
        // The panel and the exit after it share one condition, so the run ends right after that
        // panel is shown.
        wizard.add("InvalidDB2Panel", new InvalidDB2Panel(), when("DB2eInstallProps.isDB2Usuable", "false"));
        wizard.add("InvalidDB2Exit", logStatus("The installed database can not be used", "true"),
            when("DB2eInstallProps.isDB2Usuable", "false"));

        wizard.add("InstallActionsPanel", new InstallActionsPanel(), when("DB2eInstallProps.isSilent", "false"));
        // when() requires every pair to match. This panel runs only on an interactive run that
        // asked for a response file.
        wizard.add("ResponseFilePanel", new ResponseFilePanel(),
            when("DB2eInstallProps.isSilent", "false", "DB2eInstallProps.createResponseFile", "true"));
        // Passes setupType to SetupTypePanel and sets the active flag of each feature bean from
        // DB2eClientFeature, DB2eServerFeature and DB2eDocumentationFeature. Options can therefore
        // turn off the features set to "true" above.
        wizard.add("UpdateSetupTypeAction", new UpdateSetupTypeAction());
        UpdateDefaultPathAction defaultPath = new UpdateDefaultPathAction();
        // ActionsTest shows the resolved path ending up as the product's installLocation. For
        // example, programsFileDir "C:\Program Files" gives C:\Program Files\product.
        defaultPath.setDefaultPath(windows ? "$W(DB2eInstallProps.programsFileDir)\\product" : "/opt/product");
        wizard.add("UpdateDefaultPathAction", defaultPath, when("DB2eInstallProps.isSilent", "false"));

        SetDB2PathAction db2Path = new SetDB2PathAction();
        db2Path.setPath(windows ? "$W(DB2eInstallProps.programsFileDir)\\product\\sqllib" : "/opt/product/sqllib");
        // The three embedded beans run only when detection set embeddedUDB to "true", that is when
        // no database was found.
        wizard.add("SetDB2PathAction", db2Path, when("DB2eInstallProps.embeddedUDB", "true"));
        wizard.add("RetrievePortsAction", new RetrievePortsAction(), when("DB2eInstallProps.embeddedUDB", "true"));
        // Must follow RetrievePortsAction, which reads the services file under win32SystemRoot. In
        // ActionsTest, with 50000, 50001 and 50003 listed, the picks are 50002 and then 50004.
        wizard.add("SetupInstancePortAction", new SetupInstancePortAction(), when("DB2eInstallProps.embeddedUDB", "true"));
        // Both platform branches hand this one path to their UDB response file generator.
        String udbResponseFile = new File(tmpDir, "udb.rsp").getPath();
        if (windows)
        {
            // On Windows a single logon panel collects the embedded database input; on Unix three
            // panels do.
            wizard.add("EmbeddedDB2LogonPanel", new EmbeddedDB2LogonPanel(),
                when("DB2eInstallProps.embeddedUDB", "true", "DB2eInstallProps.isSilent", "false"));
            GenerateWindowsUDBResponseFile udbResponse = new GenerateWindowsUDBResponseFile();
            udbResponse.setFileName(udbResponseFile);
            wizard.add("GenerateWindowsUDBResponseFile", udbResponse, when("DB2eInstallProps.embeddedUDB", "true"));
        }
        else
        {
            wizard.add("UnixEmbeddedUDBInstancePanel", new UnixEmbeddedUDBInstancePanel(),
                when("DB2eInstallProps.embeddedUDB", "true", "DB2eInstallProps.isSilent", "false"));
            wizard.add("UnixEmbeddedUDBDASPanel", new UnixEmbeddedUDBDASPanel(),
                when("DB2eInstallProps.embeddedUDB", "true", "DB2eInstallProps.isSilent", "false"));
            wizard.add("UnixEmbeddedUDBFencePanel", new UnixEmbeddedUDBFencePanel(),
                when("DB2eInstallProps.embeddedUDB", "true", "DB2eInstallProps.isSilent", "false"));
            GenerateUnixUDBResponseFile udbResponse = new GenerateUnixUDBResponseFile();
            udbResponse.setFileName(udbResponseFile);
            wizard.add("GenerateUnixUDBResponseFile", udbResponse, when("DB2eInstallProps.embeddedUDB", "true"));
        }

        ChangeButtonTextAction installButton = new ChangeButtonTextAction();
        installButton.setButtonType("next");
        installButton.setButtonText("Install");
        installButton.setMnemonic("I");
        wizard.add("ChangeButtonTextAction", installButton, when("DB2eInstallProps.isSilent", "false"));
        wizard.add("PreInstallSummaryPanel", new PreInstallSummaryPanel());
        if (windows)
        {
            GenerateWindowsDB2eResponseFile response = new GenerateWindowsDB2eResponseFile();
            // The name is a $W reference to DB2eInstallProps.responseFile, not a fixed path.
            response.setFileName("$W(DB2eInstallProps.responseFile)");
            wizard.add("GenerateWindowsDB2eResponseFile", response, when("DB2eInstallProps.createResponseFile", "true"));
        }
        else
        {
            GenerateUnixDB2eResponseFile response = new GenerateUnixDB2eResponseFile();
            response.setFileName("$W(DB2eInstallProps.responseFile)");
            wizard.add("GenerateUnixDB2eResponseFile", response, when("DB2eInstallProps.createResponseFile", "true"));
        }

        DB2InstallFailedPanel failedPanel = new DB2InstallFailedPanel();
        // The failure panel points the user at db2setup.log in the temporary directory.
        failedPanel.setInstallLog(new File(tmpDir, "db2setup.log").getPath());
        InstallStatusCondition rolledBack = new InstallStatusCondition();
        // Plain InstallStatusCondition, as on InstallDoneLog, holds for installStatus 3 and fails
        // for 4 and 5 (ActionsTest). This one is set to evaluate 2.
        rolledBack.setEvaluate(2);
        wizard.add("DB2InstallFailedPanel", failedPanel, rolledBack);
        wizard.add("InstallDoneLog", logStatus("The install is done", "false"), new InstallStatusCondition());

        // The server's configuration is rewritten only where the product is already installed.
        final ObjectAlreadyInstalled installed = new ObjectAlreadyInstalled();
        // Declared final so the anonymous SetConfigValues action can read both beans when it runs.
        final DB2eConfigProps configProps = new DB2eConfigProps();
        // Looks the product up in the registry by its key and sets installed, installLocation and
        // installStatus. The three "installed" conditions below depend on it.
        wizard.add("ObjectAlreadyInstalled", installed);
        wizard.add("DB2eConfigProps", configProps);
        final UserInputPanel serverPanel = new UserInputPanel();
        // SetConfigValues reads these fields by index: 0 is the server name, 1 is the port. The
        // config action reads the JDBC directory in field 2.
        serverPanel.setFields(new UserInputField[] {
            new UserInputField("Server name:", ""),
            new UserInputField("Server port:", ""),
            new UserInputField("JDBC driver directory:", windows ? "C:\\Program Files\\sqllib\\java" : "/opt/product/sqllib/java") });
        // UpdateDistributedServerConfigPropertiesAction finds this panel by id, SeverPanel3 on
        // Windows and SeverPanel4 elsewhere (ConfigActionsTest). A different id would leave it
        // without the JDBC directory.
        wizard.add(windows ? "SeverPanel3" : "SeverPanel4", serverPanel, when("ObjectAlreadyInstalled.installed", "true"));
        // Hands the found install location, and the server name and port typed in the panel, to
        // DB2eConfigProps.
        wizard.add("SetConfigValues", new WizardAction()
        {
            public void execute(WizardBeanEvent event)
            {
                // The install location is always overwritten with the one found in the registry.
                // The name and port change only when the field is not empty, so values from -W
                // lines survive blank fields.
                configProps.setInstallLocation(installed.getInstallLocation());
                if (!serverPanel.getFields()[0].getValue().equals(""))
                    configProps.setServerName(serverPanel.getFields()[0].getValue());
                if (!serverPanel.getFields()[1].getValue().equals(""))
                    configProps.setServerport(serverPanel.getFields()[1].getValue());
            }
        }, when("ObjectAlreadyInstalled.installed", "true"));
        // Rewrites config/dsyconfig.properties from its config/backup copy using DB2eConfigProps.
        // It sets isValid to "false" when the files are missing.
        wizard.add("UpdateDistributedServerConfigPropertiesAction", new UpdateDistributedServerConfigPropertiesAction(),
            when("ObjectAlreadyInstalled.installed", "true"));

        // The process exit code is whatever run() returns; the tests expect 0 for a run that went
        // through.
        System.exit(wizard.run());
    }

    /**
     * Returns a new condition on each call, because a condition is bound to the bean it is added
     * with.
     */
    private static AdminCondition notAdmin()
    {
        AdminCondition condition = new AdminCondition();
        condition.setEvaluate(2);
        return condition;
    }

    /**
     * The exit string is passed through as given: "true" for the two early exits, "false" for
     * InstallDoneLog.
     */
    private static LogStatusAction logStatus(String message, String exit)
    {
        LogStatusAction action = new LogStatusAction();
        action.setMessage(message);
        action.setExit(exit);
        return action;
    }

    /**
     * Holds when each beanId.property named has the value that follows it.
     */
    private static WizardBeanCondition when(final String... propertiesAndValues)
    {
        // Arguments come as property/value pairs. An odd count makes propertiesAndValues[i + 1]
        // throw ArrayIndexOutOfBoundsException, and no arguments means the condition always holds.
        return new WizardBeanCondition()
        {
            public boolean evaluateTrueCondition()
            {
                for (int i = 0; i < propertiesAndValues.length; i += 2)
                {
                    // Values are resolved each time the condition is evaluated, so it sees what
                    // earlier beans have set by then.
                    String value = getWizardBean().resolveString("$W(" + propertiesAndValues[i] + ")");
                    // The comparison is exact and case-sensitive, so "TRUE" does not match "true".
                    if (!value.equals(propertiesAndValues[i + 1]))
                        return false;
                }
                return true;
            }
        };
    }
}

/*
 * The panels' checks, run in silent mode: queryExit refuses each bad entry and copies good input
 * into DB2eInstallProps; the summary panel lists what will be installed.
 */
package com.ibm.db2e.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.installshield.product.wizardbeans.SetupTypePanel;
import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.silent.SilentWizardUI;

import java.io.File;

import org.junit.Test;

/**
 * Most tests here build the wizard through the base class, add the panel under its class name, and
 * call queryEnter and queryExit directly with a fresh event, so no UI ever shows the panel.
 */
public class PanelsTest extends WizardTestCase
{
    @Test
    public void logonPanelNeedsMatchingCredentialsOfThreeCharacters() throws Exception
    {
        Wizard wizard = wizard();
        EmbeddedDB2LogonPanel panel = new EmbeddedDB2LogonPanel();
        wizard.add("EmbeddedDB2LogonPanel", panel);
        // Three refused triples of user, password and repeated password: a repeat that differs, a
        // two-character user, and a two-character password. All three fields are set before each
        // queryExit, so no value from an earlier case lingers.
        String[][] refused = { { "db2admin", "secret", "secrets" }, { "db", "secret", "secret" }, { "db2admin", "ab", "ab" } };
        for (String[] logon : refused)
        {
            logon(panel, logon);
            // The joined triple, for example "db/secret/secret", names the failing case in the
            // assertion message.
            assertFalse(String.join("/", logon), panel.queryExit(event(wizard)));
        }
        // None of the refused exits copied anything, so the user in DB2eInstallProps is still
        // empty.
        assertEquals("", props(wizard).getDb2User());

        // Only a valid triple with a matching repeat makes queryExit accept and copy user and
        // password into the shared props.
        logon(panel, new String[] { "db2admin", "secret", "secret" });
        assertTrue(panel.queryExit(event(wizard)));
        assertEquals("db2admin", props(wizard).getDb2User());
        assertEquals("secret", props(wizard).getDb2Password());
    }

    @Test
    public void installActionsPanelNeedsAtLeastOneAction() throws Exception
    {
        Wizard wizard = wizard();
        InstallActionsPanel panel = new InstallActionsPanel();
        wizard.add("InstallActionsPanel", panel);
        // With install "false" and the response-file action not yet set, the panel has no action
        // to run and refuses to exit.
        panel.setInstall("false");
        assertFalse(panel.queryExit(event(wizard)));

        // Turning on response-file creation alone is enough. Both flags are then stored as the
        // strings the setters took.
        panel.setCreateResponseFile("true");
        assertTrue(panel.queryExit(event(wizard)));
        assertEquals("false", props(wizard).getInstall());
        assertEquals("true", props(wizard).getCreateResponseFile());
    }

    @Test
    public void responseFilePanelAsksBeforeOverwritingAnExistingFile() throws Exception
    {
        // user.home is pointed at the temporary folder through setProperty, so restore() puts the
        // real value back after the test. The default file is then db2eSilent.rsp in that folder.
        setProperty("user.home", tmp.getRoot().getPath());
        File existing = new File(tmp.getRoot(), "db2eSilent.rsp");
        Wizard wizard = wizard();
        ResponseFilePanel panel = new ResponseFilePanel();
        wizard.add("ResponseFilePanel", panel);
        // queryEnter fills in the default path. The file does not exist yet, so the exit is
        // accepted without a question and the path lands in the props.
        panel.queryEnter(event(wizard));
        assertTrue(panel.queryExit(event(wizard)));
        assertEquals(existing.getPath(), props(wizard).getResponseFile());

        // The file exists now: declining keeps the wizard on the panel, the default answer accepts.
        existing.createNewFile();
        // Clearing the stored path lets the next assertions show whether a refused exit writes it.
        props(wizard).setResponseFile("");
        // A silent UI that answers every input request with its second option, which the panel
        // treats as declining the overwrite.
        wizard.setUI(new SilentWizardUI()
        {
            public UserInputResponse userInputRequested(UserInputRequest request)
            {
                return new UserInputResponse(request.getOptions()[1]);
            }
        });
        assertFalse(panel.queryExit(event(wizard)));
        assertEquals("", props(wizard).getResponseFile());
        // A plain SilentWizardUI gives the default answer, so the overwrite is accepted and the
        // path is stored.
        wizard.setUI(new SilentWizardUI());
        assertTrue(panel.queryExit(event(wizard)));
        assertEquals(existing.getPath(), props(wizard).getResponseFile());
    }

    @Test
    public void instancePanelChecksNamePasswordGroupAndHome() throws Exception
    {
        Wizard wizard = wizard();
        UnixEmbeddedUDBInstancePanel panel = new UnixEmbeddedUDBInstancePanel();
        wizard.add("UnixEmbeddedUDBInstancePanel", panel);
        // queryEnter supplies the home directory default that the first assertion reads back.
        panel.queryEnter(event(wizard));
        assertEquals("/home/db2inst1", panel.getDb2InstanceHome());
        panel.setDb2InstancePassword("instpw");

        // Each refused case breaks one field and restores it before the next: an eleven-character
        // instance name, an empty password, a two-character group, and an empty home.
        panel.setDb2Instance("db2instance");
        assertFalse(panel.queryExit(event(wizard)));
        panel.setDb2Instance("db2inst1");
        panel.setDb2InstancePassword("");
        assertFalse(panel.queryExit(event(wizard)));
        panel.setDb2InstancePassword("instpw");
        panel.setDb2InstanceGroup("ab");
        assertFalse(panel.queryExit(event(wizard)));
        panel.setDb2InstanceGroup("db2grp1");
        panel.setDb2InstanceHome("");
        assertFalse(panel.queryExit(event(wizard)));
        // None of the four refused exits stored the instance name.
        assertEquals("", props(wizard).getDb2Instance());

        panel.setDb2InstanceHome("/home/db2inst1");
        assertTrue(panel.queryExit(event(wizard)));
        DB2eInstallProps props = props(wizard);
        // Joining the four stored values with "|" checks all of them in one assertion.
        assertEquals("db2inst1|instpw|db2grp1|/home/db2inst1",
            props.getDb2Instance() + "|" + props.getDb2InstancePassword() + "|" + props.getDb2InstanceGroup() + "|" + props.getDb2InstanceHome());
    }

    @Test
    public void dasAndFencePanelsCheckTheirUsers() throws Exception
    {
        Wizard wizard = wizard();
        UnixEmbeddedUDBDASPanel das = new UnixEmbeddedUDBDASPanel();
        UnixEmbeddedUDBFencePanel fence = new UnixEmbeddedUDBFencePanel();
        wizard.add("UnixEmbeddedUDBDASPanel", das);
        wizard.add("UnixEmbeddedUDBFencePanel", fence);
        // Both panels enter first so their defaults are in place. The DAS exit is then refused
        // while no password has been set.
        das.queryEnter(event(wizard));
        fence.queryEnter(event(wizard));

        assertFalse("no password", das.queryExit(event(wizard)));
        das.setDasInstancePassword("daspw");
        // "dasuser12" has nine characters and is refused, while the seven-character "dasusr1"
        // passes.
        das.setDasInstance("dasuser12");
        assertFalse("long name", das.queryExit(event(wizard)));
        das.setDasInstance("dasusr1");
        das.setDasInstanceGroup("da");
        assertFalse("short group", das.queryExit(event(wizard)));
        das.setDasInstanceGroup("dasadm1");
        das.setDasInstanceHome("");
        assertFalse("no home", das.queryExit(event(wizard)));
        das.setDasInstanceHome("/home/dasusr1");
        assertTrue(das.queryExit(event(wizard)));
        // Both panels write to the same props bean, which is fetched once here and read again
        // after the fence panel exits.
        DB2eInstallProps props = props(wizard);
        assertEquals("dasusr1|daspw|dasadm1|/home/dasusr1",
            props.getDasInstance() + "|" + props.getDasInstancePassword() + "|" + props.getDasInstanceGroup() + "|" + props.getDasInstanceHome());

        // The fence user name is never set here, so the stored db2fenc1 comes from the panel's own
        // default.
        fence.setFenceInstancePassword("fencepw");
        fence.setFenceInstanceGroup("db");
        assertFalse("short group", fence.queryExit(event(wizard)));
        fence.setFenceInstanceGroup("db2fgrp1");
        fence.setFenceInstanceHome("");
        assertFalse("no home", fence.queryExit(event(wizard)));
        fence.setFenceInstanceHome("/home/db2fenc1");
        assertTrue(fence.queryExit(event(wizard)));
        assertEquals("db2fenc1|fencepw|db2fgrp1|/home/db2fenc1",
            props.getFenceInstance() + "|" + props.getFenceInstancePassword() + "|" + props.getFenceInstanceGroup() + "|" + props.getFenceInstanceHome());
    }

    @Test
    public void summaryPanelListsTheActiveFeaturesAndTheInstallLocation() throws Exception
    {
        // The options file sets the install location as a -P option and two props as -W options.
        // UpdateSetupTypeAction is added ahead of the summary panel so the features are active
        // when the summary is built.
        Wizard wizard = wizard("-P installLocation=/opt/product", "-W DB2eInstallProps.createResponseFile=true",
            "-W DB2eInstallProps.DB2eClientFeature=true");
        PreInstallSummaryPanel panel = new PreInstallSummaryPanel();
        wizard.add("UpdateSetupTypeAction", new UpdateSetupTypeAction());
        wizard.add("PreInstallSummaryPanel", panel);
        assertEquals(0, wizard.run());

        String summary = panel.getSummaryMsg().toString();
        assertTrue(summary, summary.contains("/opt/product"));
        assertTrue(summary, summary.contains("DB2eClientFeature"));
        // SampleFeature appears although the options never name it, while the server feature, left
        // unset, stays out.
        assertTrue(summary, summary.contains("SampleFeature"));
        assertFalse(summary, summary.contains("DB2eServerFeature"));
        // product() reads the bean's visible property through the product service from
        // /product.xml.
        assertEquals(Boolean.FALSE, product(wizard, "SampleFeature", "visible"));
        assertEquals("true", panel.getShowResponseFile());

        // Entering again rebuilds the summary rather than adding to it.
        panel.queryEnter(event(wizard));
        // Comparing with the whole first text, not a part of it, shows that nothing was appended
        // twice.
        assertEquals(summary, panel.getSummaryMsg().toString());
    }

    @Test
    public void summaryPanelAndProductActionsGoOnWithoutTheProductService() throws Exception
    {
        // A wizard whose services throw ServiceException for any name, so the product service can
        // never be reached.
        Wizard wizard = new Wizard("Test Setup", new String[] { "-silent" })
        {
            public WizardServices getServices()
            {
                return new WizardServices()
                {
                    public Object getService(String name) throws ServiceException
                    {
                        throw new ServiceException("No service named " + name);
                    }
                };
            }
        };
        // The props and SetupTypePanel beans are added by hand here, because the base wizard()
        // would bring the normal services.
        DB2eInstallProps props = new DB2eInstallProps();
        props.setCreateResponseFile("true");
        wizard.add("DB2eInstallProps", props);
        wizard.add("SetupTypePanel", new SetupTypePanel());
        UpdateSetupTypeAction setupType = new UpdateSetupTypeAction();
        UpdateDefaultPathAction defaultPath = new UpdateDefaultPathAction();
        PreInstallSummaryPanel panel = new PreInstallSummaryPanel();
        wizard.add("UpdateSetupTypeAction", setupType);
        wizard.add("UpdateDefaultPathAction", defaultPath);
        wizard.add("PreInstallSummaryPanel", panel);

        // Both actions run directly. Reaching the assertions shows that neither lets the
        // ServiceException escape.
        setupType.execute(event(wizard));
        defaultPath.execute(event(wizard));
        assertTrue(panel.queryEnter(event(wizard)));
        assertEquals("true", panel.getShowResponseFile());
        // Without the service the summary stays empty, yet queryEnter still accepts and the
        // response-file flag still comes through.
        assertEquals("", panel.getSummaryMsg().toString());
    }

    /**
     * Copies a triple onto the logon panel in the order user, password, repeated password.
     */
    private void logon(EmbeddedDB2LogonPanel panel, String[] logon)
    {
        panel.setUsername(logon[0]);
        panel.setPassword(logon[1]);
        panel.setRepassword(logon[2]);
    }
}

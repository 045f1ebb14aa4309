/*
 * The lookup of an installed product in the registry and the rewrite of the server's
 * configuration file from its backup.
 */
package com.ibm.db2e.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.db2e.install.WizardTestCase;
import com.installshield.wizard.Wizard;
import com.installshield.wizardx.panels.UserInputField;
import com.installshield.wizardx.panels.UserInputPanel;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * Runs the registry lookup and the configuration rewrite through wizards built by WizardTestCase,
 * with temporary files in place of the registry and the server's directory.
 */
public class ConfigActionsTest extends WizardTestCase
{
    @Test
    public void objectAlreadyInstalledFindsTheProductByUidOrByNewestInstanceOfAVersion() throws Exception
    {
        // The next-to-last field of each line is the instance and the last field before the path
        // is the status. The three version-2 lines have instances 0, 2 and 1, so the version match
        // below returns /opt/v2c with status 4.
        setProperty("wizard.registry", file("registry", "other|1|0|0|0|1.0|0|3|/opt/other", "prod|1|0|0|0|1.0|0|3|/opt/first",
            "prod|2|0|0|0|2.0|0|3|/opt/v2a", "prod|2|0|0|0|2.0|2|4|/opt/v2c", "prod|2|0|0|0|2.0|1|3|/opt/v2b").getPath());
        Wizard wizard = wizard("-W ObjectAlreadyInstalled.key=prod");
        ObjectAlreadyInstalled installed = new ObjectAlreadyInstalled();
        wizard.add("ObjectAlreadyInstalled", installed);
        wizard.run();
        assertTrue(installed.getInstalled());
        // Versions are ignored on this first run, so the earliest prod line, /opt/first, wins over
        // the later version-2 lines.
        assertEquals("/opt/first", installed.getInstallLocation());
        assertEquals(3, installed.getInstallStatus());

        installed.setIgnoreVersions(false);
        installed.setMajor("2");
        installed.setMinor("0");
        installed.setMaintenance("0");
        installed.setUpdate("0");
        installed.setFormat("2.0");
        // Calling execute again with the same wizard repeats the lookup without running the whole
        // wizard.
        installed.execute(event(wizard));
        assertEquals("/opt/v2c", installed.getInstallLocation());
        assertEquals(4, installed.getInstallStatus());

        // Nothing of that version: the results of the run before are cleared.
        installed.setMajor("3");
        installed.execute(event(wizard));
        assertFalse(installed.getInstalled());
        assertEquals("", installed.getInstallLocation());

        // An unknown key finds nothing even when versions are ignored.
        installed.setKey("none");
        installed.setIgnoreVersions(true);
        installed.execute(event(wizard));
        assertFalse(installed.getInstalled());
    }

    @Test
    public void configActionRewritesTheKnownKeysFromTheBackup() throws Exception
    {
        // On non-Windows systems the action reads the JDBC directory from SeverPanel4.
        setProperty("os.name", "Linux");
        File server = tmp.newFolder("server");
        // The buildnumber here becomes dsyBuildDate in the rewritten file.
        file("server/db2e.properties", "name=server", "buildnumber=20061010");
        tmp.newFolder("server", "config", "backup");
        // The live file's content is discarded; the result is built only from the backup.
        file("server/config/dsyconfig.properties", "stale");
        file("server/config/backup/dsyconfig.properties", "createControldb=true", "dsyctldbUser=old", "dsyctldbPassword =old",
            "jdbcDriverClasspath=old", "instance=old", "serverPort=1", "dsyBuildDate=old", "# a comment", "unknown=kept");

        UpdateDistributedServerConfigPropertiesAction action = configAction("SeverPanel4", server);
        assertEquals("true", action.getIsValid());
        // createControldb is forced to false. The user, password and port come from
        // DB2eConfigProps, and the JDBC path comes from the panel with its backslashes turned to
        // slashes (C:\sqllib\java becomes C:/sqllib/java). The space in "dsyctldbPassword =", the
        // comment and the unknown key are all kept.
        assertEquals(Arrays.asList("createControldb=false", "dsyctldbUser=admin", "dsyctldbPassword =secret",
            "jdbcDriverClasspath=C:/sqllib/java", "instance=DB2", "serverPort=9080", "dsyBuildDate=20061010", "# a comment",
            "unknown=kept"), lines(new File(server, "config/dsyconfig.properties")));
    }

    @Test
    public void configActionFailsWithoutItsFiles() throws Exception
    {
        File empty = tmp.newFolder("empty");
        assertEquals("false", configAction("SeverPanel4", empty).getIsValid());

        // On Windows the JDBC directory comes from SeverPanel3.
        setProperty("os.name", "Windows XP");
        file("empty/db2e.properties", "buildnumber=1");
        // Even with db2e.properties present, the missing configuration files still make the action
        // fail.
        assertEquals("false", configAction("SeverPanel3", empty).getIsValid());
    }

    private UpdateDistributedServerConfigPropertiesAction configAction(String panelId, File installDir) throws Exception
    {
        // DB2eConfigProps is filled only through -W lines. The action is added last, so it sees
        // both that bean and the panel.
        Wizard wizard = wizard("-W DB2eConfigProps.installLocation=" + installDir.getPath(), "-W DB2eConfigProps.dsyctldbUser=admin",
            "-W DB2eConfigProps.dsyctldbPassword=secret", "-W DB2eConfigProps.serverport=9080");
        UserInputPanel panel = new UserInputPanel();
        panel.setFields(new UserInputField[] { new UserInputField("Server name:", ""), new UserInputField("Server port:", ""),
            new UserInputField("JDBC driver directory:", "C:\\sqllib\\java") });
        UpdateDistributedServerConfigPropertiesAction action = new UpdateDistributedServerConfigPropertiesAction();
        wizard.add("DB2eConfigProps", new DB2eConfigProps());
        wizard.add(panelId, panel);
        wizard.add("UpdateDistributedServerConfigPropertiesAction", action);
        wizard.run();
        return action;
    }
}

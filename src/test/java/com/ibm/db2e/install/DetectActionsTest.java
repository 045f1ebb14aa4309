/*
 * The actions that detect the platform and an existing database: db2ls on Unix, the release
 * files on Linux, and registry exports standing in for the Windows registry.
 */
package com.ibm.db2e.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Assume;
import org.junit.Test;

/**
 * Points the actions at a temporary db2ls script and at registry export files, so detection can
 * run on any host.
 */
public class DetectActionsTest extends WizardTestCase
{
    /**
     * The common prefix of the section headers in the registry exports below.
     */
    private static final String HKLM = "[HKEY_LOCAL_MACHINE\\SOFTWARE\\";

    @Test
    public void unixDB2DetectActionReadsPathAndVersionFromDb2ls() throws Exception
    {
        File db2ls = new File("/usr/local/bin/db2ls");
        // A real db2ls at this path would make the "not found" check meaningless, so the test is
        // skipped in that case.
        Assume.assumeFalse(db2ls.exists());
        Wizard none = run(wizard(), new UnixDB2DetectAction());
        assertEquals("true", props(none).getDb2NotFound());
        assertEquals("true", props(none).getEmbeddedUDB());

        Assume.assumeTrue(db2ls.getParentFile().canWrite());
        try
        {
            db2ls(db2ls, "echo '#PATH:VRMF:FIXPACK'", "echo '/opt/ibm/db2/V9.1:9.1.0.2:2'");
            // db2NotFound is preset to "true" to show that the action resets it to "false" when a
            // database is found.
            DB2eInstallProps found = props(run(wizard("-W DB2eInstallProps.db2NotFound=true"), new UnixDB2DetectAction()));
            assertEquals("false", found.getDb2NotFound());
            assertEquals("false", found.getEmbeddedUDB());
            assertEquals("/opt/ibm/db2/V9.1", found.getDb2Path());
            assertEquals(Arrays.asList("9", "1", "0", "2"),
                Arrays.asList(found.getDb2Version(), found.getDb2Release(), found.getDb2Modification(), found.getDb2Fixpack()));

            // A header with no install line under it finds nothing.
            db2ls(db2ls, "echo '#PATH:VRMF:FIXPACK'");
            DB2eInstallProps empty = props(run(wizard(), new UnixDB2DetectAction()));
            assertEquals("true", empty.getDb2NotFound());
            assertEquals("true", empty.getEmbeddedUDB());
        }
        finally
        {
            // The script is removed even when an assertion fails, so later runs do not find it.
            db2ls.delete();
        }
    }

    @Test
    public void unixOSVersionCheckActionRecordsTheLinuxReleaseOnlyOnAKnownOS() throws Exception
    {
        Assume.assumeTrue(System.getProperty("os.name").toLowerCase().startsWith("linux"));
        // Skipped where a known release file exists, because the action would then accept the OS.
        Assume.assumeFalse(new File("/etc/redhat-release").exists() || new File("/etc/SuSE-release").exists());
        assertEquals("false", props(run(wizard(), new UnixOSVersionCheckAction())).getValidOS());

        setProperty("os.name", "HP-UX");
        assertEquals("", props(run(wizard(), new UnixOSVersionCheckAction())).getValidOS());
    }

    @Test
    public void windowsDB2DetectActionTakesTheFirstEditionFoundAndAcceptsVersion9Only() throws Exception
    {
        // Backslashes are doubled for both Java and the .reg format: "C:\\\\WINDOWS" in source
        // becomes C:\WINDOWS. The trailing backslash of the path value is dropped in the result.
        registry(HKLM + "Microsoft\\Windows NT\\CurrentVersion]", "\"SystemRoot\"=\"C:\\\\WINDOWS\"",
            HKLM + "Microsoft\\Windows\\CurrentVersion]", "\"ProgramFilesDir\"=\"C:\\\\Program Files\"",
            HKLM + "IBM\\DB2]", "\"DB2 Path Name\"=\"C:\\\\Program Files\\\\SQLLIB\\\\\"",
            HKLM + "IBM\\DB2\\DB2 Workgroup Server Edition\\CurrentVersion]",
            "\"Version\"=\"9\"", "\"Release\"=\"1\"", "\"Modification\"=\"0\"", "\"Service Level\"=\"FP2\"");
        DB2eInstallProps v9 = props(run(wizard(), new WindowsDB2DetectAction()));
        assertEquals("C:\\WINDOWS", v9.getWin32SystemRoot());
        assertEquals("C:\\Program Files", v9.getProgramsFileDir());
        assertEquals("C:\\Program Files\\SQLLIB", v9.getDb2Path());
        assertEquals(Arrays.asList("9", "1", "0", "FP2"),
            Arrays.asList(v9.getDb2Version(), v9.getDb2Release(), v9.getDb2Modification(), v9.getDb2Fixpack()));
        assertEquals("false", v9.getDb2NotFound());
        assertEquals("true", v9.getIsDB2Usuable());

        // Enterprise Server Edition is looked for before Workgroup.
        registry(HKLM + "IBM\\DB2]", "\"DB2 Path Name\"=\"C:\\\\SQLLIB\"",
            HKLM + "IBM\\DB2\\DB2 Enterprise Server Edition\\CurrentVersion]", "\"Version\"=\"8\"",
            HKLM + "IBM\\DB2\\DB2 Workgroup Server Edition\\CurrentVersion]", "\"Version\"=\"9\"");
        // Enterprise is found first, so its version 8 is taken even though Workgroup has 9, and
        // the database is marked unusable.
        DB2eInstallProps v8 = props(run(wizard(), new WindowsDB2DetectAction()));
        assertEquals("8", v8.getDb2Version());
        assertEquals("false", v8.getIsDB2Usuable());

        // A DB2 key without a path value still lets the edition keys be read.
        registry(HKLM + "IBM\\DB2]", HKLM + "IBM\\DB2\\CurrentVersion]", "\"Version\"=\"9\"");
        DB2eInstallProps noPath = props(run(wizard(), new WindowsDB2DetectAction()));
        assertEquals("", noPath.getDb2Path());
        assertEquals("9", noPath.getDb2Version());

        // With no registry file set, nothing is read: the database is treated as not found and
        // SystemRoot stays "".
        setProperty("wizard.win32.registry", null);
        DB2eInstallProps none = props(run(wizard(), new WindowsDB2DetectAction()));
        assertEquals("true", none.getDb2NotFound());
        assertEquals("true", none.getEmbeddedUDB());
        assertEquals("", none.getWin32SystemRoot());
    }

    @Test
    public void windowsNETDetectActionPrefersThe2002SdkAndActivatesTheBeansOfEach() throws Exception
    {
        String net = HKLM + "Microsoft\\.NETFramework]";
        registry(net, "\"InstallRoot\"=\"C:\\\\NET\"", "\"sdkInstallRoot\"=\"C:\\\\VS2002\"", "\"sdkInstallRootv1.1\"=\"C:\\\\VS2003\"");
        Wizard both = run(wizard(), new WindowsNETDetectAction());
        assertEquals("2002", props(both).getVsVersion());
        assertEquals("C:\\VS2002", props(both).getVsPath());
        assertEquals("true", props(both).getNetUsuable());
        assertEquals(Boolean.TRUE, product(both, "NetRegistryUpdateComponent", "active"));
        // With the 2002 SDK present, NMPCFInstallUpdateAction is left untouched and its active
        // flag stays null.
        assertNull(product(both, "NMPCFInstallUpdateAction", "active"));

        registry(net, "\"InstallRoot\"=\"C:\\\\NET\"", "\"sdkInstallRootv1.1\"=\"C:\\\\VS2003\"");
        Wizard v2003 = run(wizard(), new WindowsNETDetectAction());
        assertEquals("2003", props(v2003).getVsVersion());
        // Only the v1.1 root is present, so all four .NET beans are activated for 2003.
        for (String bean : new String[] { "NetRegistryUpdateComponent", "NMPCFInstallUpdateAction", "NMPCFUninstallUpdateAction", "NETCFInstallExecAction" })
            assertEquals(bean, Boolean.TRUE, product(v2003, bean, "active"));

        registry(HKLM + "Microsoft\\Windows\\CurrentVersion]");
        Wizard none = run(wizard(), new WindowsNETDetectAction());
        assertEquals("false", props(none).getNetUsuable());
        assertNull(product(none, "NetRegistryUpdateComponent", "active"));
    }

    private Wizard run(Wizard wizard, WizardAction action)
    {
        // Registers the action under its simple class name, the same id InstallerExample uses for
        // each detect action.
        wizard.add(action.getClass().getSimpleName(), action);
        wizard.run();
        return wizard;
    }

    private void db2ls(File db2ls, String... commands) throws Exception
    {
        Files.write(db2ls.toPath(), ("#!/bin/sh\n" + String.join("\n", commands) + "\n").getBytes());
        // The script must be executable because the action runs it as a command.
        db2ls.setExecutable(true);
    }

    private void registry(String... lines) throws Exception
    {
        String[] export = new String[lines.length + 1];
        // The .reg header line comes first, before the given section and value lines.
        export[0] = "Windows Registry Editor Version 5.00";
        System.arraycopy(lines, 0, export, 1, lines.length);
        setProperty("wizard.win32.registry", file("registry.reg", export).getPath());
    }
}

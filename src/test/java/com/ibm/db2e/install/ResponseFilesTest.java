/*
 * The four response-file writers: the DB2e files replay the wizard's choices as -W/-P lines, the
 * UDB files hold the key=value answers of an unattended database install.
 */
package com.ibm.db2e.install;

import static org.junit.Assert.assertEquals;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * The DB2e writers run through db2eResponse on a wizard built from option lines. The UDB writers
 * run through udbResponse on a wizard each test builds. Both helpers read the written file back as
 * lines.
 */
public class ResponseFilesTest extends WizardTestCase
{
    /**
     * Twelve account options: user, group, home and password for the DAS, instance and fence
     * users, in sorted key order. The Unix DB2e test expects them back in exactly this order.
     */
    private static final String[] ACCOUNTS = { "-W DB2eInstallProps.dasInstance=dasusr1", "-W DB2eInstallProps.dasInstanceGroup=dasadm1",
        "-W DB2eInstallProps.dasInstanceHome=/home/dasusr1", "-W DB2eInstallProps.dasInstancePassword=daspw",
        "-W DB2eInstallProps.db2Instance=db2inst1", "-W DB2eInstallProps.db2InstanceGroup=db2grp1",
        "-W DB2eInstallProps.db2InstanceHome=/home/db2inst1", "-W DB2eInstallProps.db2InstancePassword=instpw",
        "-W DB2eInstallProps.fenceInstance=db2fenc1", "-W DB2eInstallProps.fenceInstanceGroup=db2fgrp1",
        "-W DB2eInstallProps.fenceInstanceHome=/home/db2fenc1", "-W DB2eInstallProps.fenceInstancePassword=fencepw" };

    @Test
    public void unixDB2eResponseFileWritesTheDatabaseSectionOnlyForTheEmbeddedDatabase() throws Exception
    {
        // The six lines each DB2e file starts with: location, licence, setup type and three
        // feature flags. Only the client flag comes from the options; the other two features are
        // never set and are written false.
        List<String> head = Arrays.asList("-P installLocation=\"/opt/product\"", "-G licenseAccepted=true",
            "-W DB2eInstallProps.setupType=custom", "-W DB2eInstallProps.DB2eClientFeature=true",
            "-W DB2eInstallProps.DB2eServerFeature=false", "-W DB2eInstallProps.DB2eDocumentationFeature=false");
        // With embeddedUDB false, the file ends after these six lines.
        assertEquals(head, db2eResponse(new GenerateUnixDB2eResponseFile(), "-W DB2eInstallProps.embeddedUDB=false"));

        // udbDir is given as a value, and db2Path as a $W reference to it.
        List<String> embedded = db2eResponse(new GenerateUnixDB2eResponseFile(), concat(ACCOUNTS,
            "-W DB2eInstallProps.embeddedUDB=true", "-W DB2eInstallProps.db2NotFound=true",
            "-W DB2eInstallProps.udbDir=/opt/udb", "-W DB2eInstallProps.db2Path=$W(DB2eInstallProps.udbDir)/sqllib"));
        assertEquals(head, embedded.subList(0, 6));
        // The database section holds db2NotFound, embeddedUDB and db2Path, in that order. The
        // reference is resolved, so $W(DB2eInstallProps.udbDir)/sqllib is written as
        // /opt/udb/sqllib.
        assertEquals(Arrays.asList("-W DB2eInstallProps.db2NotFound=true", "-W DB2eInstallProps.embeddedUDB=true",
            "-W DB2eInstallProps.db2Path=/opt/udb/sqllib"), embedded.subList(6, 9));
        // The account lines close the file, in the order of ACCOUNTS.
        assertEquals(Arrays.asList(ACCOUNTS), embedded.subList(9, embedded.size()));
    }

    @Test
    public void windowsDB2eResponseFileStoresBlanksInTheDatabasePathAsPercent() throws Exception
    {
        // No options beyond db2eResponse's own, so only the six head lines are written.
        List<String> plain = db2eResponse(new GenerateWindowsDB2eResponseFile());
        assertEquals(6, plain.size());

        List<String> embedded = db2eResponse(new GenerateWindowsDB2eResponseFile(), "-W DB2eInstallProps.embeddedUDB=true",
            "-W DB2eInstallProps.db2Path=C:\\Program Files\\SQLLIB", "-W DB2eInstallProps.db2User=db2admin",
            "-W DB2eInstallProps.db2Password=secret");
        assertEquals(plain, embedded.subList(0, 6));
        // The Windows section has no udbDir. db2NotFound is never set and is written false. The
        // blank in "Program Files" is stored as %, and the user and password follow.
        assertEquals(Arrays.asList("-W DB2eInstallProps.db2NotFound=false", "-W DB2eInstallProps.embeddedUDB=true",
            "-W DB2eInstallProps.db2Path=C:\\Program%Files\\SQLLIB", "-W DB2eInstallProps.db2User=db2admin",
            "-W DB2eInstallProps.db2Password=secret"), embedded.subList(6, embedded.size()));
    }

    @Test
    public void unixUDBResponseFileHoldsTheAccountsPortAndLanguages() throws Exception
    {
        // db2Path becomes FILE, and port 50002 feeds both SVCENAME and PORT_NUMBER.
        Wizard wizard = wizard(concat(ACCOUNTS, "-W DB2eInstallProps.db2Path=/opt/udb", "-W DB2eInstallProps.db2InstancePort=50002"));
        List<String> lines = udbResponse(wizard, new GenerateUnixUDBResponseFile());

        // Writing the UDB file also sets embeddedUDB to "true" in the props.
        assertEquals("true", props(wizard).getEmbeddedUDB());
        // PACKAGE_LOCATION is the JVM's working directory joined with disk1 by the platform
        // separator.
        assertEquals(Arrays.asList("PROD=ENTERPRISE_SERVER_EDITION", "FILE=/opt/udb", "LIC_AGREEMENT=ACCEPT", "INSTALL_TYPE=TYPICAL",
            "PACKAGE_LOCATION=" + System.getProperty("user.dir") + File.separator + "disk1"), lines.subList(0, 5));
        // Fifteen LANG lines fill indexes 5 through 19 in this order, so the account block starts
        // at index 20.
        List<String> langs = Arrays.asList("BR", "CN", "CZ", "DE", "EN", "ES", "FR", "HU", "IT", "JP", "KR", "PL", "RU", "SK", "TW");
        for (int i = 0; i < langs.size(); i++)
            assertEquals("LANG=" + langs.get(i), lines.get(5 + i));
        // The instance block is named inst1. Its service name joins the instance name and the port
        // as db2inst1_50002, and PORT_NUMBER repeats the port.
        assertEquals(Arrays.asList("DAS_CONTACT_LIST=LOCAL", "DAS_USERNAME=dasusr1", "DAS_GROUP_NAME=dasadm1",
            "DAS_HOME_DIRECTORY=/home/dasusr1", "DAS_PASSWORD=daspw", "INSTANCE=inst1", "inst1.TYPE=ese", "inst1.NAME=db2inst1",
            "inst1.GROUP_NAME=db2grp1", "inst1.HOME_DIRECTORY=/home/db2inst1", "inst1.PASSWORD=instpw", "inst1.AUTOSTART=YES",
            "inst1.AUTHENTICATION=SERVER", "inst1.SVCENAME=db2inst1_50002", "inst1.PORT_NUMBER=50002", "inst1.FCM_PORT_NUMBER=60000",
            "inst1.MAX_LOGICAL_NODES=4", "inst1.FENCED_USERNAME=db2fenc1", "inst1.FENCED_GROUP_NAME=db2fgrp1",
            "inst1.FENCED_HOME_DIRECTORY=/home/db2fenc1", "inst1.FENCED_PASSWORD=fencepw"), lines.subList(20, lines.size()));
    }

    @Test
    public void windowsUDBResponseFileTakesAFreePortAndTheLocaleLanguage() throws Exception
    {
        // restore() in the base class puts the default locale back after the test.
        Locale.setDefault(Locale.GERMANY);
        Wizard wizard = wizard("-W DB2eInstallProps.db2Path=C:\\Program%Files\\SQLLIB", "-W DB2eInstallProps.db2User=db2admin",
            "-W DB2eInstallProps.db2Password=secret");
        // Ports 50000 and 50001 are listed in the props as taken, so the expected port is the next
        // one, 50002.
        props(wizard).ports.addAll(Arrays.asList("50000", "50001"));
        List<String> lines = udbResponse(wizard, new GenerateWindowsUDBResponseFile());

        assertEquals("true", props(wizard).getEmbeddedUDB());
        // The % in db2Path turns back into a blank in FILE. The same user and password serve both
        // the instance and the DAS. LANG=EN comes first, then DE from the German locale.
        assertEquals(Arrays.asList("PROD=ENTERPRISE_SERVER_EDITION", "LIC_AGREEMENT=ACCEPT", "INSTALL_TYPE=TYPICAL", "DAS_CONTACT_LIST=LOCAL",
            "INSTANCE=DB2", "DB2.NAME=DB2", "DEFAULT_INSTANCE=DB2", "DB2.SVCENAME=db2c_DB2", "DB2.DB2COMM=TCPIP", "DB2.PORT_NUMBER=50002",
            "DB2.FEDERATED=NO", "DB2.AUTOSTART=YES", "FILE=C:\\Program Files\\SQLLIB", "DB2.USERNAME=db2admin", "DB2.PASSWORD=secret",
            "DAS_USERNAME=db2admin", "DAS_PASSWORD=secret", "LANG=EN", "LANG=DE"), lines);

        // A language outside the list adds no second LANG line.
        Locale.setDefault(new Locale("nl", "NL"));
        List<String> dutch = udbResponse(wizard(), new GenerateWindowsUDBResponseFile());
        // For Dutch the last written line is LANG=EN, followed by an empty line.
        assertEquals(Arrays.asList("LANG=EN", ""), dutch.subList(dutch.size() - 2, dutch.size()));

        // The list names Japanese and Traditional Chinese by their countries.
        Locale.setDefault(Locale.JAPAN);
        List<String> japanese = udbResponse(wizard(), new GenerateWindowsUDBResponseFile());
        assertEquals("LANG=JP", japanese.get(japanese.size() - 1));
        Locale.setDefault(Locale.TAIWAN);
        List<String> chinese = udbResponse(wizard(), new GenerateWindowsUDBResponseFile());
        // The Taiwan locale's language is Chinese, yet the line carries the country code TW.
        assertEquals("LANG=TW", chinese.get(chinese.size() - 1));
    }

    /**
     * The features are made active by UpdateSetupTypeAction, as in the installer, before the
     * writer runs.
     */
    private List<String> db2eResponse(WizardAction writer, String... options) throws Exception
    {
        // The caller's options come first, then the fixed lines. The writer's file name is set to
        // a $W reference, so it takes its path from the responseFile prop, which points into the
        // temporary folder.
        Wizard wizard = wizard(concat(options, "-P installLocation=\"/opt/product\"", "-W DB2eInstallProps.setupType=custom",
            "-W DB2eInstallProps.DB2eClientFeature=true", "-W DB2eInstallProps.responseFile=" + new File(tmp.getRoot(), "db2e.rsp")));
        wizard.add("UpdateSetupTypeAction", new UpdateSetupTypeAction());
        // setFileName is called by reflection because the parameter is typed WizardAction. Each
        // writer passed in must have a public setFileName(String).
        writer.getClass().getMethod("setFileName", String.class).invoke(writer, "$W(DB2eInstallProps.responseFile)");
        // The writer is added under its simple class name, after UpdateSetupTypeAction, so it runs
        // once the features are active.
        wizard.add(writer.getClass().getSimpleName(), writer);
        wizard.run();
        return lines(new File(tmp.getRoot(), "db2e.rsp"));
    }

    private List<String> udbResponse(Wizard wizard, WizardAction writer) throws Exception
    {
        File file = new File(tmp.getRoot(), "udb.rsp");
        // Here the plain path is given directly, not a $W reference.
        writer.getClass().getMethod("setFileName", String.class).invoke(writer, file.getPath());
        wizard.add(writer.getClass().getSimpleName(), writer);
        wizard.run();
        return lines(file);
    }

    /**
     * Builds a new array with first followed by more; first itself is left unchanged.
     */
    private String[] concat(String[] first, String... more)
    {
        List<String> all = new ArrayList<String>(Arrays.asList(first));
        Collections.addAll(all, more);
        return all.toArray(new String[all.size()]);
    }
}

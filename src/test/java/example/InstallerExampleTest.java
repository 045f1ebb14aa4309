/*
 * The start: the example installer run silently in its own JVM, first from an options file that
 * answers every panel, then from the response file that run wrote.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.db2e.install.WizardTestCase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

public class InstallerExampleTest extends WizardTestCase
{
    @Test
    public void silentStartWritesBothResponseFilesAndTheWrittenOneReplays() throws Exception
    {
        // Assume skips the test, rather than failing it, when /usr/local/bin/db2ls exists.
        Assume.assumeFalse(new File("/usr/local/bin/db2ls").exists());
        // A subfolder passed to the child JVM as java.io.tmpdir; the UDB response file is read
        // from there.
        File tmpDir = tmp.newFolder("tmp");
        File db2eResponse = new File(tmp.getRoot(), "db2eSilent.rsp");
        File udbResponse = new File(tmpDir, "udb.rsp");
        // The options file includes a # line and answers the panels. The client feature is never
        // named, yet the written file has it set to true.
        File options = file("install.options", "# answers for a silent install", "-P installLocation=\"/opt/product\"",
            "-W DB2eInstallProps.createResponseFile=true", "-W DB2eInstallProps.responseFile=" + db2eResponse,
            "-W DB2eInstallProps.DB2eDocumentationFeature=false",
            "-W DB2eInstallProps.dasInstance=dasusr1", "-W DB2eInstallProps.dasInstancePassword=daspw",
            "-W DB2eInstallProps.db2Instance=db2inst1", "-W DB2eInstallProps.db2InstancePassword=instpw",
            "-W DB2eInstallProps.fenceInstance=db2fenc1", "-W DB2eInstallProps.fenceInstancePassword=fencepw");

        // The child JVM must exit with code 0.
        assertEquals(0, start(tmpDir, "-silent", "-options", options.getPath()));
        List<String> written = lines(db2eResponse);
        assertEquals("-P installLocation=\"/opt/product\"", written.get(0));
        assertTrue(written.containsAll(Arrays.asList("-W DB2eInstallProps.DB2eClientFeature=true",
            "-W DB2eInstallProps.DB2eDocumentationFeature=false", "-W DB2eInstallProps.embeddedUDB=true",
            "-W DB2eInstallProps.dasInstancePassword=daspw", "-W DB2eInstallProps.fenceInstancePassword=fencepw")));
        // The passwords from the options reach the UDB file in its key=value form.
        assertTrue(lines(udbResponse).containsAll(Arrays.asList("DAS_PASSWORD=daspw", "inst1.PASSWORD=instpw", "inst1.FENCED_PASSWORD=fencepw")));

        // Deleted so the second run has to write the file again.
        udbResponse.delete();
        // The second run uses the written DB2e response file as its options file.
        assertEquals(0, start(tmpDir, "-silent", "-options", db2eResponse.getPath()));
        assertTrue(lines(udbResponse).containsAll(Arrays.asList("DAS_USERNAME=dasusr1", "inst1.PASSWORD=instpw")));
    }

    private int start(File tmpDir, String... args) throws Exception
    {
        // The same Java binary and classpath as the test run, with AWT headless and the temporary
        // directory redirected.
        List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.io.tmpdir=" + tmpDir, "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), "example.InstallerExample"));
        command.addAll(Arrays.asList(args));
        // Output and errors go together into installer.log; waitFor blocks until the child exits
        // and returns its exit code.
        Process installer = new ProcessBuilder(command).redirectErrorStream(true)
            .redirectOutput(new File(tmp.getRoot(), "installer.log")).start();
        return installer.waitFor();
    }
}

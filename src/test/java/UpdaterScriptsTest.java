/*
 * Checks the update scripts: picking this installation's entry from an update descriptor, showing
 * it, and launching the downloaded installer in the matching mode. descriptor writes a one-entry
 * descriptor to a temporary file whose URI the -updates argument of run loads into the
 * updateDescriptor variable; entry then stores the chosen entry and its archive flag in variables
 * before the script under test runs. printed captures standard output for scripts whose effect is
 * a wizard call that InstallerStandIn only prints.
 */
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The installation under test is stubs/i4jparams.conf: version 1.0 of media set 42. */
public class UpdaterScriptsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Object run(String... args) throws Exception {
        return new InstallerStandIn().run(args);
    }

    /** An update descriptor file with one entry, as the update server would hand it out. */
    private String descriptor(String mediaSetId, String versionMax, boolean archive) throws Exception {
        File file = folder.newFile();
        // Only installed versions from 0.5 to versionMax of media set mediaSetId match, so a set
        // of "7" or a maximum of "0.9" leaves this installation without an entry; 2097152 bytes is
        // 2 × 1024 × 1024, shown as 2.0 MB.
        Files.write(file.toPath(), ("<updateDescriptor baseUrl=\"https://downloads.test/\">"
                + "<entry targetMediaFileId=\"" + mediaSetId + "\" updatableVersionMin=\"0.5\" updatableVersionMax=\"" + versionMax
                + "\" fileName=\"app_2_0.sh\" newVersion=\"2.0\" newMediaFileId=\"42\" fileSize=\"2097152\" archive=\"" + archive + "\">"
                + "<comment>Faster start</comment></entry></updateDescriptor>").getBytes(StandardCharsets.UTF_8));
        // A file: URI, which run hands to UpdateChecker.getUpdateDescriptor.
        return file.toURI().toString();
    }

    /** The arguments that pick the entry of a one-entry descriptor for this installation, as the updater's actions do, then more. */
    private String[] entry(boolean archive, String... more) throws Exception {
        // copyOf pads with nulls that arraycopy then fills; as run reads in order, entry(false,
        // "X") yields -updates, the URI, the two variable assignments and then X, so X sees both
        // variables.
        String[] all = Arrays.copyOf(new String[]{"-updates", descriptor("42", "1.5", archive),
                "updateDescriptorEntry=I4jScript_Internal_109", "isArchive=I4jScript_Internal_116"}, 4 + more.length);
        System.arraycopy(more, 0, all, 4, more.length);
        return all;
    }

    /** What the run prints: the wizard's button changes. */
    private static String printed(String... args) throws Exception {
        // The finally block restores System.out even when a script throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            run(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void updateEntryIsPickedForThisInstallation() throws Exception {
        assertEquals(true, run(entry(false, "I4jScript_Internal_110")));
        assertEquals(true, run(entry(false, "I4jScript_Internal_117")));
    }

    @Test
    public void noEntryForAnotherMediaSetOrAVersionOutsideTheRange() throws Exception {
        // One descriptor names another media set and one caps the range below 1.0: no entry is
        // picked and script 110 reports false.
        for (String updates : new String[]{descriptor("7", "1.5", false), descriptor("42", "0.9", false)}) {
            assertNull(run("-updates", updates, "I4jScript_Internal_109"));
            assertEquals(false, run("-updates", updates, "updateDescriptorEntry=I4jScript_Internal_109", "I4jScript_Internal_110"));
        }
    }

    @Test
    public void updateIsShown() throws Exception {
        assertEquals("2.0", run(entry(false, "I4jScript_Internal_111")));
        assertEquals("2.0 MB", run(entry(false, "I4jScript_Internal_112")));
        assertEquals("Faster start", run(entry(false, "I4jScript_Internal_113")));
        // The URL is the baseUrl followed by fileName.
        assertEquals("https://downloads.test/app_2_0.sh", run(entry(false, "I4jScript_Internal_115")));
        assertEquals(true, run(entry(true, "I4jScript_Internal_116")));
    }

    @Test
    public void downloadedInstallerIsLaunchedWithThisInstallationsMode() throws Exception {
        // The path is the download location, File.separator and the entry's file name.
        assertEquals("/tmp/dl" + File.separator + "app_2_0.sh", run(entry(false, "-VupdaterDownloadLocation=/tmp/dl", "I4jScript_Internal_121")));
        assertEquals(true, run(entry(false, "-VupdaterLaunchSelection$Integer=0", "I4jScript_Internal_122")));
        assertEquals(true, run(entry(false, "I4jScript_Internal_124")));
        // Script 126 needs no descriptor: it passes in a GUI run and fails in a console run.
        assertEquals(true, run("I4jScript_Internal_126"));
        assertEquals(false, run("-c", "I4jScript_Internal_126"));
    }

    @Test
    public void launchNowIsRefusedForAnArchiveOrWhenLaunchingLater() throws Exception {
        // An archive entry is not launched, even with launch selection 0; selection 1 refuses with
        // no descriptor loaded at all.
        assertEquals(false, run(entry(true, "-VupdaterLaunchSelection$Integer=0", "I4jScript_Internal_122")));
        assertEquals(false, run(entry(true, "I4jScript_Internal_124")));
        assertEquals(false, run("-VupdaterLaunchSelection$Integer=1", "I4jScript_Internal_122"));
    }

    @Test
    public void newInstallerArgumentsForEachMode() throws Exception {
        // Script 123 passes the current mode on, -q with -wait 20, -c, or nothing for a GUI, then
        // -dir with the installation directory; run returns Object, hence the cast.
        assertArrayEquals(new String[]{"-q", "-wait", "20", "-dir", "/opt/app"}, (Object[]) run("-q", "-dir", "/opt/app", "I4jScript_Internal_123"));
        assertArrayEquals(new String[]{"-c", "-dir", "/opt/app"}, (Object[]) run("-c", "-dir", "/opt/app", "I4jScript_Internal_123"));
        assertArrayEquals(new String[]{"-dir", "/opt/app"}, (Object[]) run("-dir", "/opt/app", "I4jScript_Internal_123"));
    }

    @Test
    public void updaterScreensHideButtonsAndGoBackInTheConsoleOnly() throws Exception {
        assertEquals(false, run("I4jScript_Internal_118"));
        // Button changes go to WizardContext setters, which print as wizard: name[arguments].
        String hidden = printed("I4jScript_Internal_119");
        assertTrue(hidden.contains("setNextButtonVisible[false]") && hidden.contains("setCancelButtonVisible[false]"));
        // Only the console run goes back one history step; the GUI run makes no such call and
        // returns true.
        assertTrue(printed("-c", "I4jScript_Internal_120").contains("goBackInHistory[1]"));
        assertFalse(printed("I4jScript_Internal_120").contains("goBackInHistory"));
        assertEquals(true, run("I4jScript_Internal_120"));
    }
}

/*
 * Runs the installer's script classes one at a time through InstallerStandIn and checks each
 * result against the flags and -V variables passed with it. Every run call builds a new
 * InstallerStandIn, so variables never carry over between calls, and its constructor turns the
 * shared unattended and console modes back off. Tests that touch other global state, a system
 * property or the GUIHelper browser, set it first or restore it afterwards.
 */
import com.install4j.api.SystemInfo;
import com.install4j.runtime.installer.frontend.GUIHelper;
import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InstallerScriptsTest {
    /**
     * Arguments are read left to right and only the last named script's result comes back; earlier
     * arguments just set modes and variables.
     */
    static Object run(String... args) throws Exception {
        return new InstallerStandIn().run(args);
    }

    @Test
    public void launcherHeapIsHalfTheMemoryCappedAt1000And950On32Bit() throws Exception {
        // Bytes halved, then turned into MiB: with 16 GiB this gives 8192, so the 1000 cap
        // decides; with 1 GiB it gives 512, below both caps.
        long half = SystemInfo.getPhysicalMemory() / 2 / 1024 / 1024;
        assertEquals(Math.min(half, 1000L), run("I4jScript_Internal_85"));
        String arch = System.getProperty("sun.arch.data.model");
        // A 32-bit data model lowers the cap to 950; the finally block puts the real value back
        // for later tests.
        System.setProperty("sun.arch.data.model", "32");
        try {
            assertEquals(Math.min(half, 950L), run("I4jScript_Internal_85"));
        } finally {
            System.setProperty("sun.arch.data.model", arch);
        }
    }

    @Test
    public void updateInstallationGuardFailsOnceTheUpdateIsConfirmed() throws Exception {
        // With sys.confirmedUpdateInstallation unset both guards pass; the $Boolean suffix makes
        // the -V value a Boolean rather than a string.
        assertEquals(true, run("I4jScript_Internal_87"));
        assertEquals(true, run("I4jScript_Internal_107"));
        assertEquals(false, run("-Vsys.confirmedUpdateInstallation$Boolean=true", "I4jScript_Internal_87"));
        assertEquals(false, run("-Vsys.confirmedUpdateInstallation$Boolean=true", "I4jScript_Internal_107"));
    }

    @Test
    public void responseFileIsRecordedOnlyWhileUnset() throws Exception {
        assertEquals(true, run("I4jScript_Internal_88"));
        assertEquals(false, run("-Vsys.responseFile=/tmp/response.varfile", "I4jScript_Internal_88"));
    }

    @Test
    public void platformValuesOffWindowsAndMacOS() throws Exception {
        // These values hold only when the tests run on neither Windows nor macOS; -dir fills both
        // sys.installationDir and sys.contentDir.
        assertEquals(File.separator, run("I4jScript_Internal_89"));
        assertEquals(File.separator, run("I4jScript_Internal_104"));
        assertEquals("sh", run("I4jScript_Internal_90"));
        assertEquals("sh", run("I4jScript_Internal_105"));
        assertEquals("/opt/app", run("-dir", "/opt/app", "I4jScript_Internal_91"));
        assertEquals("/opt/app", run("-dir", "/opt/app", "I4jScript_Internal_100"));
        assertEquals("/opt/app", run("-dir", "/opt/app", "I4jScript_Internal_106"));
        assertEquals("", run("I4jScript_Internal_92"));
        // The -V value replaces the java.home default set in the constructor, and the script
        // appends lib to it.
        assertEquals("/opt/jre/lib", run("-Vsys.preferredJre=/opt/jre", "I4jScript_Internal_93"));
        assertEquals(System.getProperty("user.home"), run("I4jScript_Internal_114"));
    }

    @Test
    public void shortcutConditions() throws Exception {
        // Script 94 passes unless the program group is disabled, 96 only once
        // createDesktopLinkAction is true; with nothing set, 95 gives false and 97 true.
        assertEquals(true, run("I4jScript_Internal_94"));
        assertEquals(false, run("-Vsys.programGroupDisabled$Boolean=true", "I4jScript_Internal_94"));
        assertEquals(false, run("I4jScript_Internal_96"));
        assertEquals(true, run("-VcreateDesktopLinkAction$Boolean=true", "I4jScript_Internal_96"));
        assertEquals(false, run("I4jScript_Internal_95"));
        assertEquals(true, run("I4jScript_Internal_97"));
    }

    /** Surefire puts src/test/bin, which holds an xdg-open, first on the PATH. */
    @Test
    public void browserIsTheFirstOnThePathInAGuiInstallOnly() throws Exception {
        // The browser setting is static, so it is cleared first: the console run must leave it
        // null, and only the GUI run stores xdg-open.
        GUIHelper.setBrowserExecutable(null);
        assertEquals("", run("-c", "I4jScript_Internal_98"));
        assertNull(GUIHelper.getBrowserExecutable());
        assertEquals("", run("I4jScript_Internal_98"));
        assertEquals("xdg-open", GUIHelper.getBrowserExecutable());
    }

    @Test
    public void fileIsShownWhenChosenAndNotUnattended() throws Exception {
        assertEquals(false, run("I4jScript_Internal_99"));
        assertEquals(true, run("-VshowFileAction$Boolean=true", "I4jScript_Internal_99"));
        // -q makes the run unattended, which outweighs showFileAction.
        assertEquals(false, run("-q", "-VshowFileAction$Boolean=true", "I4jScript_Internal_99"));
    }

    @Test
    public void analyticsFollowTheCheckBox() throws Exception {
        assertEquals(true, run("-VSendAnalytics$Boolean=true", "I4jScript_Internal_101"));
        assertEquals(true, run("-VSendAnalytics$Boolean=true", "I4jScript_Internal_102"));
        // Scripts 101 and 102 follow SendAnalytics, while 103 gives its opposite, true when it is
        // unset.
        assertEquals(false, run("-VSendAnalytics$Boolean=true", "I4jScript_Internal_103"));
        assertEquals(false, run("I4jScript_Internal_101"));
        assertEquals(true, run("I4jScript_Internal_103"));
    }

    @Test
    public void componentIsRemovedOnlyWhenSelected() throws Exception {
        // Selection is read through getInstallationComponentById(...).isSelected(), which
        // InstallerStandIn answers from sys.component.<id>.
        assertEquals(true, run("-Vsys.component.1429$Boolean=true", "I4jScript_Internal_108"));
        assertEquals(false, run("I4jScript_Internal_108"));
    }
}

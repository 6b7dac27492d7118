/*
 * On an interactive GUI run on a system that is neither Windows nor macOS, hands the first browser
 * command that which can locate to GUIHelper as the browser executable; the script evaluates to an
 * empty string on every path.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.frontend.GUIHelper;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_98 extends Script {
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception {
    // Unattended, console, Windows or macOS each skip the probe entirely.
    if (!InstallerUtil.isUnattended() && !InstallerUtil.isConsole() && !InstallerUtil.isWindows() && !InstallerUtil.isMacOS()) {
      // Use the first browser found on the PATH
      String[] browsers = { "xdg-open", "firefox", "google-chrome", "chromium-browser", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
      for (String browser : browsers) {
        Process process = Runtime.getRuntime().exec(new String[] { "which", browser });
        // Blocks until which exits; exit code 0 means the command was found on the PATH.
        int exitValue = process.waitFor();
        process.destroy();
        if (exitValue == 0) {
          // The array order sets priority, so xdg-open wins over firefox when both exist.
          GUIHelper.setBrowserExecutable(browser);
          return "";
        }
      }
    }
    return "";
  }

  protected Object evaluate(Object[] parameters) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1])); }
}

/*
 * Builds the path of the lib directory inside the JRE named by the installer variable
 * sys.preferredJre, joining parts with sys.fileSeparator.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_93 extends Script {
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception {
    String javaPath = String.format("%s%s", context.getVariable("sys.preferredJre"), context.getVariable("sys.fileSeparator"));
    if (Util.isMacOS()) {
      // On macOS, Contents, Home, jre and lib are appended as further segments, each preceded by
      // the file separator.
      return String.format("%s%sContents%sHome%sjre%slib", javaPath, context.getVariable("sys.fileSeparator"), context.getVariable("sys.fileSeparator"), context.getVariable("sys.fileSeparator"), context.getVariable("sys.fileSeparator"));
    }
    // Elsewhere javaPath already ends in a separator, so "C:\jre" with "\" gives "C:\jre\lib".
    return javaPath + "lib";
  }

  protected Object evaluate(Object[] parameters) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1])); }
}

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_93 extends Script {
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception {
    String javaPath = String.format("%s%s", new Object[] { (String)context.getVariable("sys.preferredJre"), (String)context.getVariable("sys.fileSeparator") });
    if (Util.isMacOS()) {
      return String.format("%s%sContents%sHome%sjre%slib", new Object[] { javaPath, (String)context.getVariable("sys.fileSeparator"), (String)context.getVariable("sys.fileSeparator"), (String)context.getVariable("sys.fileSeparator"), (String)context.getVariable("sys.fileSeparator") });
    }
    return new StringBuilder(String.valueOf(javaPath)).append("lib").toString();
  }

  protected Object evaluate(Object[] parameters) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1])); }
}

/*
 * Evaluates to true only when the installer variable showFileAction is true and the run is not
 * unattended.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_99 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    // The && short-circuits, so isUnattended is not queried when showFileAction is false.
    return context.getBooleanVariable("showFileAction") && !context.isUnattended();
  }

  protected Object evaluate(Object[] parameters) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1])); }
}

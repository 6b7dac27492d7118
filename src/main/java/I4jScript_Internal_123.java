/*
 * Returns a String array of command-line arguments that always ends with "-dir" and the
 * installation directory path, with a prefix chosen by the run mode.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_123 extends Script {
    private static final long serialVersionUID = 1;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        String location = context.getInstallationDirectory().getPath();
        // The unattended check comes first, so an unattended console run gets the "-q" set.
        // Console mode adds "-c", and a GUI run gets only "-dir" and the path.
        return (context.isUnattended() ? new String[]{ "-q", "-wait", "20", "-dir", location } : (context.isConsole() ? new String[]{ "-c", "-dir", location } : new String[]{ "-dir", location }));
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0], (InstallAction) parameterValues[1]));
    }
}

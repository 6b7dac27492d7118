/*
 * In the uninstaller, returns true unless the variable sys.confirmedUpdateInstallation reads as
 * true. evaluate unpacks the context and action by position.
 */
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_107 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
        // For example, if the flag is true the result is false, and if the flag is false the
        // result is true.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) parameterValues[0], (UninstallAction) parameterValues[1]));
    }
}

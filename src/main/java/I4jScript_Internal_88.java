/*
 * Returns true when the installer variable sys.responseFile is null and false when it holds any
 * value. evaluate unpacks the context and action by position.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_88 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Any non-null value, of whatever type, makes this return false, so only an unset or null
        // variable counts as absent.
        if (context.getVariable("sys.responseFile") == null) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0], (InstallAction) parameterValues[1]));
    }
}

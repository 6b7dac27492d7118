/*
 * In the uninstaller, returns the string "bat" when Util.isWindows() is true and "sh" otherwise.
 * The context and action are cast from the parameter array but never read.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_105 extends Script {
    private static final long serialVersionUID = 1;

    private Object eval(UninstallerContext context, UninstallAction action) throws Exception {
        if (Util.isWindows()) {
            return "bat";
        }
        // Every platform that is not Windows, macOS and Linux included, falls through to "sh".
        return "sh";
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) parameterValues[0], (UninstallAction) parameterValues[1]));
    }
}

/*
 * Returns true when the installer variable updateDescriptorEntry is non-null and false when it is
 * null. evaluate passes only parameter 0, cast to InstallerContext.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_110 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context) throws Exception {
        Object variableValue = context.getVariable("updateDescriptorEntry");
        // Only null counts as missing, so any object stored under the name, of any type, yields
        // true.
        if (variableValue != null) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0]));
    }
}

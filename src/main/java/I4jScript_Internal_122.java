/*
 * Returns true only when isArchive is false and updaterLaunchSelection equals 0. Only the context
 * at parameter index 0 is used.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_122 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context) throws Exception {
        // Short-circuit evaluation means updaterLaunchSelection is read only when isArchive is
        // false. There it must be an Integer: a null value throws NullPointerException on
        // unboxing, and another type fails the cast.
        if (!context.getBooleanVariable("isArchive") && (Integer)context.getVariable("updaterLaunchSelection") == 0)  {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0]));
    }
}

/*
 * Reads the variable updateDescriptor, casts it to UpdateDescriptor, and returns its possible
 * update entry. evaluate supplies the context at index 0 and the action at index 1.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_109 extends Script {
    private static final long serialVersionUID = 1;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // The cast throws ClassCastException if the variable holds another type, and a null value
        // makes the next call throw NullPointerException.
        UpdateDescriptor updateDescriptor = (UpdateDescriptor)context.getVariable("updateDescriptor");
        return updateDescriptor.getPossibleUpdateEntry();
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0], (InstallAction) parameterValues[1]));
    }
}

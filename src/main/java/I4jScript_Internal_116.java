/*
 * Reports whether the UpdateDescriptorEntry stored in updateDescriptorEntry is an archive.
 * evaluate casts parameter 0 to the context and parameter 1 to the action.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_116 extends Script {
    private static final long serialVersionUID = 1;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // The entry must be present and of type UpdateDescriptorEntry, otherwise this throws
        // NullPointerException or ClassCastException.
        UpdateDescriptorEntry updateDescriptorEntry = (UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry");
        return updateDescriptorEntry.isArchive();
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0], (InstallAction) parameterValues[1]));
    }
}

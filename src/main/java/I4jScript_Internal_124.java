/*
 * Returns true when the boolean variable isArchive is false. It is evaluated with a context, a
 * form component, the form environment and a ButtonGroup.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.ButtonGroup;

public class I4jScript_Internal_124 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnv, ButtonGroup group) throws Exception {
        // Only the context is read. The component, environment and group are cast by evaluate from
        // indexes 1 to 3, so each must still have the expected type.
        return !context.getBooleanVariable("isArchive");
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        // The parameter array must hold at least four elements in this order, or indexing and
        // casting will throw.
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0], (FormComponent) parameterValues[1], (FormEnvironment) parameterValues[2], (ButtonGroup) parameterValues[3]));
    }
}

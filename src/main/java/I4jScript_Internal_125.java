/*
 * Passes the path stored in the installer variable updaterDownloadFile to Util.showPath from a
 * form component. evaluate returns null because eval produces no value.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_125 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment formEnv) throws Exception {
        // The variable must hold a String, otherwise the cast throws ClassCastException before
        // showPath is reached.
        Util.showPath((String)context.getVariable("updaterDownloadFile"));
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        eval((InstallerContext) parameterValues[0], (FormComponent) parameterValues[1], (FormEnvironment) parameterValues[2]);
        return null;
    }
}

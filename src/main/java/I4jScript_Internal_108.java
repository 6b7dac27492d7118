/*
 * Returns true only when the running installer is not a macOS installer and the installation
 * component with id "1429" is selected in the uninstaller context. In every other case it returns
 * false.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_108 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
        // The component is looked up before the platform check runs, but it is dereferenced only
        // after that check.
        InstallationComponentSetup setup = context.getInstallationComponentById("1429");
        // Because of short-circuit evaluation, isSelected is never called on a macOS installer, so
        // the component's selection state matters only on other platforms.
        if (!Util.isMacosInstaller() && setup.isSelected()) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) parameterValues[0], (UninstallAction) parameterValues[1]));
    }
}

/*
 * On a screen, hides the wizard's Next and Cancel buttons through the WizardContext. evaluate
 * returns null because eval produces no value.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_119 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(InstallerContext context, InstallerScreen screen) throws Exception {
        WizardContext wizardContext = context.getWizardContext();
        // Both buttons are set to hidden and nothing in this script shows them again, so that has
        // to happen elsewhere if needed.
        wizardContext.setNextButtonVisible(false);
        wizardContext.setCancelButtonVisible(false);
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        eval((InstallerContext) parameterValues[0], (InstallerScreen) parameterValues[1]);
        return null;
    }
}

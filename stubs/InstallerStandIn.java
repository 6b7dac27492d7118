// Stand-in for the install4j installer. The installer that install4j compiles from its project
// file can't be had here; this class plays its part for the scripts and no more: it holds the
// installer variables, reads the installer's command line, hands the scripts a context and calls
// them as the runtime does, through Script.evaluate(Context, Bean, Object[]).

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.installer.helper.VariableEncoding;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InstallerStandIn {
    private final Map<String, Object> variables = new HashMap<>();
    private final Context context = (Context) proxy((proxy, method, args) -> call(method.getName(), args),
            InstallerContext.class, UninstallerContext.class);

    /** A new installer runs with a GUI until its command line says otherwise, and has the system variables the scripts read. */
    public InstallerStandIn() {
        InstallerUtil.setUnattended(false);
        InstallerUtil.setConsole(false);
        variables.put("sys.fileSeparator", File.separator);
        variables.put("sys.preferredJre", System.getProperty("java.home"));
    }

    public static void main(String[] args) throws Exception {
        new InstallerStandIn().run(args);
    }

    /** Reads the arguments in order, as the installer's command line; returns the last script's result. */
    public Object run(String... args) throws Exception {
        Object result = null;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals("-q")) {
                InstallerUtil.setUnattended(true);
            } else if (arg.equals("-c")) {
                InstallerUtil.setConsole(true);
            } else if (arg.equals("-dir")) {
                variables.put("sys.installationDir", args[++i]);
                variables.put("sys.contentDir", args[i]);
            } else if (arg.equals("-updates")) {
                variables.put("updateDescriptor", UpdateChecker.getUpdateDescriptor(args[++i], ApplicationDisplayMode.CONSOLE));
            } else if (arg.startsWith("-V")) {
                String[] nameValue = arg.substring(2).split("=", 2);
                variables.putAll(VariableEncoding.decodeVariables(Collections.singletonMap(nameValue[0], nameValue[1]), false));
            } else {
                String[] nameScript = arg.split("=", 2);
                String script = nameScript[nameScript.length - 1];
                result = ((Script) Class.forName(script).getDeclaredConstructor().newInstance()).evaluate(context, null, new Object[2]);
                if (nameScript.length == 2) {
                    variables.put(nameScript[0], result);
                }
                System.out.println(arg + " -> " + (result instanceof Object[] ? Arrays.toString((Object[]) result) : result));
            }
        }
        return result;
    }

    private static Object proxy(InvocationHandler handler, Class<?>... types) {
        return Proxy.newProxyInstance(InstallerStandIn.class.getClassLoader(), types, handler);
    }

    private boolean getBooleanVariable(Object name) {
        return Boolean.TRUE.equals(variables.get(name)) || "true".equals(variables.get(name));
    }

    private Object call(String name, Object[] args) {
        switch (name) {
            case "getVariable":
                return variables.get(args[0]);
            case "setVariable":
                variables.put((String) args[0], args[1]);
                return null;
            case "getBooleanVariable":
                return getBooleanVariable(args[0]);
            case "isConsole":
                return InstallerUtil.isConsole();
            case "isUnattended":
                return InstallerUtil.isUnattended();
            case "getInstallationDirectory":
                return new File((String) variables.get("sys.installationDir"));
            // Only prints the call; the wizard stays where it is, whereas install4j moves back the
            // given number of screens.
            case "goBackInHistory":
                System.out.println("wizard: goBackInHistory" + Arrays.toString(args));
                return null;
            case "getWizardContext":
                // Button setters only print, where install4j would change the buttons shown; any
                // other WizardContext method throws.
                return proxy((proxy, method, buttonArgs) -> {
                    if (!method.getName().matches("set.*Button.*")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    System.out.println("wizard: " + method.getName() + Arrays.toString(buttonArgs));
                    return null;
                }, WizardContext.class);
            case "getInstallationComponentById":
                return proxy((proxy, method, noArgs) -> {
                    if (!method.getName().equals("isSelected")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    return getBooleanVariable("sys.component." + args[0]);
                }, InstallationComponentSetup.class);
            // Any other Context method throws UnsupportedOperationException, where the install4j
            // runtime context implements the interface.
            default:
                throw new UnsupportedOperationException(name);
        }
    }
}

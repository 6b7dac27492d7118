/*
 * Computes a heap size in megabytes as half of physical memory, capped at 1000, and lowered
 * further to 950 when the JVM reports a 32-bit data model.
 */
import com.install4j.api.SystemInfo;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_85 extends Script {
    private static final long serialVersionUID = 1;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // Dividing twice by 1024 turns bytes into megabytes. For example, 1 GiB gives 1073741824 ×
        // 0.5 / 1048576 = 512, and 8 GiB gives 4096, which the cap then reduces to 1000.
        long maxHeap = Math.round(SystemInfo.getPhysicalMemory() * 0.5 / 1024.0 / 1024.0);
        if (maxHeap > 1000L) {
            maxHeap = 1000L;
        }
        String arch = System.getProperty("sun.arch.data.model");
        // On a 32-bit JVM, 1000 becomes 950 while 512 stays 512. When the property is missing or
        // reads "64", only the 1000 cap applies.
        return "32".equals(arch) && maxHeap > 950L ? 950L : maxHeap;
    }

    @Override
    protected Object evaluate(Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0], (InstallAction) parameterValues[1]));
    }
}

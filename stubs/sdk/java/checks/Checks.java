// Stand-in for the Pangle ad test tools' launcher (com.bytedance.tools, debug builds only; the tree calls
// it as checks.Checks.openTestTool), which is not served by any registry here. The tools are absent, so
// it throws, and the splash's debug button shows its "测试工具不可用" toast.
package checks;

import android.app.Activity;

public final class Checks {
    private Checks() {
    }

    public static void openTestTool(Activity activity) {
        throw new IllegalStateException("the ad test tools are not part of this build");
    }
}

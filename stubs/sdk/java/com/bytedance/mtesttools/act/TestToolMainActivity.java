// Stand-in for the GroMore ad test tool's main page (com.bytedance.mtesttools, debug builds only), which is
// not served by any registry here. It is not declared in the manifest: starting it fails as in a build
// without the tool, and the splash's debug button shows its "测试工具不可用" toast.
package com.bytedance.mtesttools.act;

import android.app.Activity;

public class TestToolMainActivity extends Activity {
}

// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is not
// served by any registry here: the base of a custom view laid over the login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}

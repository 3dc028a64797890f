/*
 * Receives the results of the gateway authentication token request. Each callback joins the result
 * text to a fixed prefix and runs Kotlin's non-null checks on that message and on a tag, with no
 * other effect.
 */
package com.ht.hantang;

import com.mobile.auth.gatewayauth.TokenResultListener;

public final class AuthTokenLogger implements TokenResultListener {
    @Override
    public final void onTokenFailed(String msg) {
        String message = "MyApplication onTokenSuccess = " + msg;
        String tag = "AppVideo ->>";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
    }

    @Override
    public final void onTokenSuccess(String msg) {
        String message = "MyApplication onTokenSuccess = " + msg;
        String tag = "AppVideo ->>";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
    }
}

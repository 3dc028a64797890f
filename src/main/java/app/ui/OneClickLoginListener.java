/*
 * Receives the result of the one-tap phone login as JSON strings. On failure it reads the msg
 * field. Unless msg is blank or equals the switch-login-method message, it shows msg as a toast
 * and launches BindingPhoneActivity through the activity's resultLauncher. On success it reads the
 * token field and, if it is non-blank, starts a one-key login task on the activity's
 * UserViewModel. Both paths treat null or blank input as no JSON at all.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.viewmodel.UserViewModel;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.ext.StringExtensionKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.StringUtils;
import app.viewmodel.tasks.OneKeyLoginTaskKt;
import kotlin.jvm.internal.Intrinsics;

public final class OneClickLoginListener implements TokenResultListener {
	public final LoginActivity activity;

	public OneClickLoginListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final void onTokenFailed(String str) {
		JSONObject json;
		if (str != null) {
			try {
				if (!StringUtils.isBlank(str)) {
					json = new JSONObject(str);
				} else {
					json = null;
				}
			} catch (JSONException e) {
				// Text that cannot be parsed becomes an empty object. optString then yields an
				// empty string, and the blank check below stops the flow.
				json = new JSONObject();
			}
		} else {
			json = null;
		}
		String message;
		if (json != null) {
			// optString returns an empty string, not null, when the msg key is absent.
			message = json.optString("msg");
		} else {
			message = null;
		}
		String logMessage = "一键登录 failed msg = " + message;
		Intrinsics.checkNotNullParameter(logMessage, "msg");
		Intrinsics.checkNotNullParameter("AppVideo ->>", "tag");
		// Any failure other than the user picking another login method falls back to phone binding.
		if (message != null && !StringUtils.isBlank(message) && !TextUtils.equals("用户切换其他登录方式", message)) {
			StringExtensionKt.showToast(message);
			Intent intent = new Intent();
			LoginActivity loginActivity = this.activity;
			intent.setClass(loginActivity, BindingPhoneActivity.class);
			// Launching through resultLauncher, rather than startActivity, lets LoginActivity
			// receive the binding screen's result.
			loginActivity.resultLauncher.launch(intent);
		}
	}

	@Override
	public final void onTokenSuccess(String str) {
		JSONObject json;
		try {
			if (str != null && !StringUtils.isBlank(str)) {
				json = new JSONObject(str);
			} else {
				json = null;
			}
		} catch (JSONException e) {
			// On the success path, unparseable input likewise becomes an empty object, so the
			// token is an empty string and no login starts.
			json = new JSONObject();
		}
		String token;
		if (json != null) {
			token = json.optString("token");
		} else {
			token = null;
		}
		Intrinsics.checkNotNullParameter("token = " + token, "msg");
		// A missing token field yields an empty string, so no login task is started.
		if (token != null && !StringUtils.isBlank(token)) {
			UserViewModel userViewModel = this.activity.getUserViewModel();
			userViewModel.getClass();
			// The coroutine block ignores its scope and passes the view model, the token and the
			// continuation to OneKeyLoginTask; the view model is also passed as both of the first
			// two launch arguments.
			BaseViewModel.launch(userViewModel, userViewModel, (scope, c) -> OneKeyLoginTaskKt.OneKeyLoginTask(userViewModel, token, c));
		}
	}
}

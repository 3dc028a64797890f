/*
 * Hooks into the phone-number auth login page after its view is created. A click on fl_one_login
 * quits the auth page and then finishes the LoginActivity. ivCloseBtn gets a listener that does
 * nothing. A null view or a missing child skips the matching listener, with no error.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ht.hantang.R;
import com.ht.hantang.view.LoginActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginViewDelegate extends AbstractPnsViewDelegate {
	public final LoginActivity activity;
	public final PhoneNumberAuthHelper authHelper;

	public LoginViewDelegate(PhoneNumberAuthHelper phoneNumberAuthHelper, LoginActivity loginActivity) {
		this.authHelper = phoneNumberAuthHelper;
		this.activity = loginActivity;
	}

	@Override
	public final void onViewCreated(View view) {
		FrameLayout frameLayout;
		LoginActivity loginActivity = this.activity;
		if (view != null) {
			frameLayout = (FrameLayout) view.findViewById(R.id.fl_one_login);
		} else {
			frameLayout = null;
		}
		if (frameLayout != null) {
			// The auth page is quit before the activity finishes; both objects come from the
			// constructor.
			frameLayout.setOnClickListener(v -> { authHelper.quitLoginPage(); loginActivity.finish(); });
		}
		ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.ivCloseBtn) : null;
		if (imageView != null) {
			// With a no-op listener attached, clicks on the close button have no effect.
			imageView.setOnClickListener(new NoOpClickListener());
		}
	}
}

/*
 * Link-tap listener for the phone-binding screen's agreement text. Kind 0 opens the user agreement
 * page and any other kind opens the privacy policy page, each in WebActivity with a title loaded
 * from a string resource. Both then set state to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.ht.hantang.AppConstants;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements LinkInteractionListener {
    public final MutableState state;
    public final BindingPhoneActivity activity;
    public final int kind;

    public LinkClickListener(BindingPhoneActivity activity, MutableState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(LinkAnnotation it) {
        switch (kind) {
            case 0: {
                // A null annotation throws NullPointerException before any navigation happens.
                Intrinsics.checkNotNullParameter(it, "it");
                // The title comes from the activity's resources by id, so it follows the app's
                // current locale.
                String title = activity.getString(2131755509);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                WebActivity.Companion.request(activity, AppConstants.userAgreementUrl, title);
                // The state is cleared after the web page request is issued, in both branches.
                state.setValue(false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                String title = activity.getString(2131755296);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                WebActivity.Companion.request(activity, AppConstants.privacyPolicyUrl, title);
                state.setValue(false);
                return;
            }
        }
    }
}

/*
 * Opens a policy page in WebActivity when a link annotation in the splash screen's text is
 * clicked. Each link gets its own listener, whose type picks the URL from AppConstants and the
 * page title from string resources.
 */
package com.ht.hantang;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.ht.hantang.view.WebActivity;


public final class PrivacyLinkClickListener implements LinkInteractionListener {
    // 0 opens the user agreement, any other value the second policy page
    public final int linkType;
    /**
     * Serves both as the start context and as the source of the title string.
     */
    public final SplashActivity activity;

    public PrivacyLinkClickListener(SplashActivity activity, int linkType) {
        this.linkType = linkType;
        this.activity = activity;
    }

    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        SplashActivity splashActivity = this.activity;
        switch (this.linkType) {
            case 0:
                // The annotation is only null-checked, so any link with this listener opens the
                // same page, and a null annotation throws.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkAnnotation, "it");
                WebActivity.Companion activityTag = WebActivity.Companion;
                String LOGIN_POLICY_URL = AppConstants.userAgreementUrl;
                String string = splashActivity.getString(R.string.user_agreement);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                activityTag.start(splashActivity, LOGIN_POLICY_URL, string);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkAnnotation, "it");
                WebActivity.Companion activityTag2 = WebActivity.Companion;
                String INTRODUCE_URL = AppConstants.privacyPolicyUrl;
                // The title id here is a raw resource number rather than an R field.
                String string2 = splashActivity.getString(2131755296);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                activityTag2.start(splashActivity, INTRODUCE_URL, string2);
                break;
        }
    }
}

/*
 * Click handler for the privacy screen, selected by actionId. 0 closes the activity. 1 starts
 * PrivacyManagerActivity with argument 1. 2 and every other value open a WebActivity with a URL
 * constant, titled by a string resource.
 */
package app.ui;

import com.ht.hantang.AppConstants;
import com.ht.hantang.view.PrivacyManagerActivity;
import com.ht.hantang.view.WebActivity;

import kotlin.jvm.functions.Function0;

public final class PrivacyActionCallback implements Function0<kotlin.Unit> {

    public final PrivacyManagerActivity activity;

    public final int actionId;

    public PrivacyActionCallback(PrivacyManagerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    public final kotlin.Unit invoke(){
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PrivacyManagerActivity context = this.activity;
        switch (this.actionId) {

            case 0:
                context.finish();
                break;

            case 1:
                PrivacyManagerActivity.Companion.start(1, context);
                break;

            case 2:
                WebActivity.Companion.start(context, AppConstants.thirdSdkUrl, context.getString(2131755327));
                break;

            default:
                // This branch runs for actionId 3 and also for any unexpected value, because there
                // is no explicit case for it.
                WebActivity.Companion.start(context, AppConstants.thirdInfoUrl, context.getString(2131755328));
        }
        return unit;
    }
}

/*
 * Runnable with two jobs chosen by kind. Kind 0 runs an H5 payment on a PayTask and hands the
 * result to an H5PayCallback. Any other kind updates a FeedBackActivity's views. target, message,
 * flag and callback mean different things for each kind, so callers must pass types that match the
 * kind, or the casts in run throw.
 */
package app.payment;

import android.app.Activity;
import android.widget.TextView;

import payresult.H5PayResult;
import support.PayRequestContext;
import app.playback.ClickModifiers;
import app.playback.CoroutineResumer;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.bytedance.tools.ui.FeedBackActivity;
import com.bytedance.tools.ui.view.DoubleColorBallAnimationView;

public final class PayOrFeedbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;
    public final boolean flag;
    public final Object callback;


    /**
     * The parameter names fit kind 0. For other kinds, reqCtx is the activity, bizName the message
     * to show, fromHost whether to set the text view, and notify the String to put there.
     */
    public PayOrFeedbackTask(Object reqCtx, String bizName, boolean fromHost, Object notify, int kind) {
        this.kind = kind;
        this.target = reqCtx;
        this.message = bizName;
        this.flag = fromHost;
        this.callback = notify;
    }


    @Override
    public final void run() {
        int i = this.kind;
        Object callback = this.callback;
        boolean flag = this.flag;
        String message = this.message;
        Object target = this.target;
        switch (i) {
            case 0:
                PayTask payTask = (PayTask) target;
                // PayTask.a supplies the Activity for the request context, and message goes to
                // both the context and h5Pay. h5Pay runs on whatever thread runs this task, and
                // its result code is logged before the callback gets the whole result.
                Activity activity = PayTask.a(payTask);
                H5PayResult h5Pay = payTask.h5Pay(new PayRequestContext(activity, message, "payInterceptorWithUrl"), message, flag);
                CoroutineResumer.d("mspl", "inc finished: " + h5Pay.resultCode);
                ((H5PayCallback) callback).onPayResult(h5Pay);
                return;
            default:
                // Shows message, resets the ball view's i, g and e fields, and hides it with
                // setVisibility(8), which is View.GONE. If flag is set and the activity's text
                // view exists, the callback String then becomes its text.
                FeedBackActivity feedBackActivity = (FeedBackActivity) target;
                ClickModifiers.showMessage(feedBackActivity, message);
                DoubleColorBallAnimationView ballView = feedBackActivity.c;
                ballView.i = false;
                ballView.g = false;
                ballView.e = 0.0f;
                ballView.setVisibility(8);
                if (flag) {
                    TextView messageView = feedBackActivity.a;
                    if (messageView != null) {
                        messageView.setText((String) callback);
                    }
                }
                return;
        }
    }
}

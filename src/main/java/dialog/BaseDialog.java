/*
 * Provides a modal dialog shell that later subclasses extend. onCreate inflates a fixed layout,
 * optionally inflates the subclass layout into a ViewStub, finds the message, icon and button
 * views, fills them through bindViews, and attaches confirm and cancel listeners. show calls
 * bindViews again, so a message assigned after creation still appears. Back presses and outside
 * touches do not close it, which leaves closing to the ButtonClickListener handlers that read
 * result.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import request.DialogCallback;

public abstract class BaseDialog extends Dialog {
    public ImageView iconView;
    public TextView messageView;
    public Button negativeButton;
    public Button positiveButton;
    public View customView;
    public String message;
    public DialogCallback result;
    public final int iconRes;
    public final int layoutRes;

    public BaseDialog(Context context, int i) {
        super(context, 2131821732);
        // iconRes is final and always -1, so bindViews always hides the icon view.
        this.iconRes = -1;
        this.layoutRes = i;
    }

    public final void bindViews() {
        // The message view is shown only when message is non-empty and is set to gone otherwise.
        TextView textView = this.messageView;
        if (textView != null) {
            if (!TextUtils.isEmpty(this.message)) {
                this.messageView.setText(this.message);
                this.messageView.setVisibility(0);
            } else {
                this.messageView.setVisibility(8);
            }
        }
        Button button = this.positiveButton;
        if (button != null) {
            // The checked text is the literal null, so both buttons always get their fixed default
            // labels.
            if (!TextUtils.isEmpty(null)) {
                this.positiveButton.setText((CharSequence) null);
            } else {
                this.positiveButton.setText("确定");
            }
        }
        Button button2 = this.negativeButton;
        if (button2 != null) {
            if (!TextUtils.isEmpty(null)) {
                this.negativeButton.setText((CharSequence) null);
            } else {
                this.negativeButton.setText("取消");
            }
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            int i = this.iconRes;
            if (i != -1) {
                imageView.setImageResource(i);
                this.iconView.setVisibility(0);
            } else {
                imageView.setVisibility(8);
            }
        }
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427384);
        setCanceledOnTouchOutside(false);
        this.negativeButton = (Button) findViewById(2131231831);
        this.positiveButton = (Button) findViewById(2131231893);
        this.messageView = (TextView) findViewById(2131232082);
        this.iconView = (ImageView) findViewById(2131231048);
        int i = this.layoutRes;
        // A zero or negative layout id skips the stub, and customView stays null. Subclass
        // onCreate runs after this point, so the custom view already exists there.
        if (i > 0) {
            ViewStub viewStub = (ViewStub) findViewById(2131230927);
            viewStub.setLayoutResource(i);
            this.customView = viewStub.inflate();
        }
        bindViews();
        // Both buttons must exist in the base layout. Listener type 0 confirms and type 1 cancels.
        this.positiveButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.negativeButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        // Runs after super.show(), so fields changed between creation and showing reach the views.
        bindViews();
    }
}

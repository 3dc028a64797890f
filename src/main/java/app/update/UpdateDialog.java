/*
 * Non-cancellable dialog that shows an update description from an AppUpdateBean. The constructor
 * stores the bean together with confirm and cancel actions that do nothing. onCreate inflates the
 * data-bound layout, hides the title and divider for a forced update, and sizes the window. It
 * then wires the two click targets to UpdateDialogClickListener with indices 0 and 1. show only
 * proceeds when the dialog is not already visible.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.welderex.playlet.common.R;
import com.welderex.playlet.common.databinding.VersionDialogBinding;
import com.welderex.playlet.common.entity.AppUpdateBean;

import kotlin.jvm.functions.Function0;

public final class UpdateDialog extends Dialog {

    /**
     * Set in onCreate. Any access before then hits the null checks below, which throw an
     * uninitialized-property exception.
     */
    public VersionDialogBinding binding;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final AppUpdateBean update;

    public UpdateDialog(Activity activity, AppUpdateBean appUpdateBean) {
        super(activity, R.style.base_dialog);
        // Both actions just return Unit. The listener's invoke calls therefore add nothing beyond
        // the cancel or the update handling that follows them.
        Function0 confirmAction = () -> Unit.INSTANCE;
        Function0 cancelAction = () -> Unit.INSTANCE;
        this.update = appUpdateBean;
        this.onConfirm = confirmAction;
        this.onCancel = cancelAction;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses cannot close the dialog. With setCanceledOnTouchOutside(false) below, only
        // the click listeners end or act on it.
        setCancelable(false);
        this.binding = (VersionDialogBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.version_dialog, null, false);
        VersionDialogBinding versionDialogBinding = this.binding;
        VersionDialogBinding versionDialogBinding2 = null;
        // Each access re-checks the binding and throws Kotlin's uninitialized-property error,
        // naming mBaseDataBinding, if it is missing.
        if (versionDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
            throw null;
        }
        setContentView(versionDialogBinding.getRoot());
        // For an optional update, the title text and divider are VISIBLE (0). For a forced one
        // both are GONE (8), so the title's click handler, which cancels the dialog, cannot be
        // reached.
        if (!this.update.getForce()) {
            VersionDialogBinding versionDialogBinding3 = this.binding;
            if (versionDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
                throw null;
            }
            versionDialogBinding3.titleText.setVisibility(0);
            VersionDialogBinding versionDialogBinding4 = this.binding;
            if (versionDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
                throw null;
            }
            versionDialogBinding4.divider.setVisibility(0);
        } else {
            VersionDialogBinding versionDialogBinding5 = this.binding;
            if (versionDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
                throw null;
            }
            versionDialogBinding5.titleText.setVisibility(8);
            VersionDialogBinding versionDialogBinding6 = this.binding;
            if (versionDialogBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
                throw null;
            }
            versionDialogBinding6.divider.setVisibility(8);
        }
        setCanceledOnTouchOutside(false);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        int which = 0;
        if (attributes != null) {
            // applyDimension with unit 1 (COMPLEX_UNIT_DIP) converts 260dp to pixels; for example,
            // a density of 3.0 gives 780 px.
            attributes.width = (int) TypedValue.applyDimension(1, 260.0f, context.getResources().getDisplayMetrics());
        }
        if (attributes != null) {
            // -2 is WRAP_CONTENT, so the height follows the content.
            attributes.height = -2;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Writing the attributes back makes the window apply the new size.
            window2.setAttributes(attributes);
        }
        VersionDialogBinding versionDialogBinding7 = this.binding;
        if (versionDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
            throw null;
        }
        // Lets the description scroll when the layout limits the height of the text view.
        versionDialogBinding7.confirmText.setMovementMethod(ScrollingMovementMethod.getInstance());
        VersionDialogBinding versionDialogBinding8 = this.binding;
        if (versionDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
            throw null;
        }
        versionDialogBinding8.confirmText.setText(this.update.getDesc());
        VersionDialogBinding versionDialogBinding9 = this.binding;
        if (versionDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
            throw null;
        }
        // Index 0 makes the title run onConfirm and then cancel the dialog.
        versionDialogBinding9.titleText.setOnClickListener(new UpdateDialogClickListener(this, which));
        VersionDialogBinding versionDialogBinding10 = this.binding;
        if (versionDialogBinding10 != null) {
            versionDialogBinding2 = versionDialogBinding10;
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseDataBinding");
            throw null;
        }
        // Index 1 makes the content text run onCancel and then start update handling through
        // AppUpdater.
        versionDialogBinding2.contentText.setOnClickListener(new UpdateDialogClickListener(this, 1));
    }

    @Override
    public final void show() {
        // Skipping when the dialog is already visible avoids a second show call on the same
        // window.
        if (!isShowing()) {
            // The tag expression always evaluates to a non-null string, so this check passes.
            Intrinsics.checkNotNullParameter((2 & 2) != 0 ? "AppVideo ->>" : null, "tag");
            super.show();
        }
    }
}

/*
 * Click handler for UpdateDialog, selected by index. Index 0 invokes onConfirm and then cancels
 * the dialog. Any other value invokes onCancel and then passes the dialog's context and update
 * bean to AppUpdater.handleUpdate.
 */
package app.update;

import android.view.View;

import update.AppUpdater;

public final class UpdateDialogClickListener implements View.OnClickListener {

    public final int which;
    public final UpdateDialog dialog;

    public UpdateDialogClickListener(UpdateDialog updateDialog, int which) {
        this.which = which;
        this.dialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialog updateDialog = this.dialog;
        switch (this.which) {
            case 0:
                updateDialog.onConfirm.invoke();
                updateDialog.cancel();
                return;
            default:
                updateDialog.onCancel.invoke();
                // Unlike case 0, the dialog is not cancelled here, so it stays showing after
                // update handling starts.
                AppUpdater.handleUpdate(updateDialog.getContext(), updateDialog.update);
                return;
        }
    }
}

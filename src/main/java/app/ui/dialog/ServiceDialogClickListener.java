/*
 * Handles the two buttons of ServiceDialog. Action 0 dismisses the dialog and calls onCancel, and
 * any other action dismisses it and passes selectedType to onSelect. The dialog is always
 * dismissed before the listener runs, and when no listener is set, dismissal is the only effect.
 */
package app.ui.dialog;

import android.view.View;

import service.ServiceListener;

public final class ServiceDialogClickListener implements View.OnClickListener {
   public final int action;
   public final ServiceDialog dialog;

   public ServiceDialogClickListener(ServiceDialog serviceDialog, int i) {
      this.action = i;
      this.dialog = serviceDialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ServiceDialog serviceDialog = this.dialog;
      // action 0 cancels; otherwise the selected type is reported
      switch (action) {
         case 0:
            serviceDialog.dismiss();
            ServiceListener serviceListener = serviceDialog.listener;
            if (serviceListener != null) {
               serviceListener.onCancel();
            }
            break;
         default:
            serviceDialog.dismiss();
            ServiceListener serviceListener2 = serviceDialog.listener;
            if (serviceListener2 != null) {
               // If nothing has set selectedType, it is still 0, and that is the value onSelect
               // receives.
               serviceListener2.onSelect(serviceDialog.selectedType);
               break;
            }
      }
   }
}

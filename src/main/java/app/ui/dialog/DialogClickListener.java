/*
 * Handles the two buttons of OrientationDialog. Action 0 dismisses the dialog and asks its
 * listener to clear its stack. Any other action dismisses the dialog and pushes the chosen
 * orientation into the activity held in the listener's store.
 */
package app.ui.dialog;

import android.view.View;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;

import K2.ClickAdController;

public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final OrientationDialog dialog;

   public DialogClickListener(OrientationDialog dialog, int i) {
      this.action = i;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      OrientationDialog orientationDialog = this.dialog;
      // action 0 cancels; otherwise the chosen orientation is applied to the activity
      switch (action) {
         case 0:
            orientationDialog.dismiss();
            // The listener is optional; when none is set, dismissing is the whole effect.
            ClickAdController clickAdController = orientationDialog.listener;
            if (clickAdController != null) {
               clickAdController.clearStack();
            }
            break;
         default:
            orientationDialog.dismiss();
            ClickAdController clickAdController2 = orientationDialog.listener;
            if (clickAdController2 != null) {
               int i = orientationDialog.orientation;
               // store is cast to the detail activity, so a listener holding any other store
               // object fails here with ClassCastException.
               AdSlotDetailActivity adSlotDetailActivity = (AdSlotDetailActivity) clickAdController2.store;
               adSlotDetailActivity.orientation = i;
               // Only orientation 1 selects the first label; 2 and the unset default 0 both show
               // the second one.
               if (i == 1) {
                  adSlotDetailActivity.orientationText.setText("竖版");
               } else {
                  adSlotDetailActivity.orientationText.setText("横版");
               }
               break;
            }
      }
   }
}

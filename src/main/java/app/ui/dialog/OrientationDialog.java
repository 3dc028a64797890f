/*
 * Dialog carrying the orientation chosen through its radio buttons, plus the listener that is
 * notified when one of its buttons closes it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import K2.ClickAdController;

public final class OrientationDialog extends Dialog {
   public ClickAdController listener;
   public int orientation;

   public OrientationDialog(Context context) {
      super(context);
   }
}

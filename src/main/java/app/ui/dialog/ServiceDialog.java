/*
 * Dialog holding the service type picked through its radio buttons (0 until something sets it) and
 * the listener that receives the result.
 */
package app.ui.dialog;

import service.ServiceListener;

import android.app.Dialog;
import android.content.Context;

public final class ServiceDialog extends Dialog {
   public ServiceListener listener;
   public int selectedType;

   public ServiceDialog(Context context) {
      super(context);
   }
}

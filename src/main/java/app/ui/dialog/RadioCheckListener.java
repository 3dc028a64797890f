/*
 * Routes radio-group changes to one of three targets chosen by mode, casting the stored target to
 * the matching type. Each branch maps specific checked view IDs to a stored value.
 */
package app.ui.dialog;

import android.widget.RadioGroup;

import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final int mode;
   public final Object target;

   public RadioCheckListener(Object obj, int i) {
      this.mode = i;
      this.target = obj;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int i = this.mode;
      Object obj = this.target;
      // mode 0: orientation dialog, 1: service dialog, otherwise the rit detail activity
      switch (i) {
         case 0:
            // Only these two IDs change orientation, to 1 or 2; any other ID leaves the previous
            // value in place.
            if (checkedId == 2131231921) {
               ((OrientationDialog)obj).orientation = 1;
            } else if (checkedId == 2131231919) {
               ((OrientationDialog)obj).orientation = 2;
            }
            return;
         case 1:
            // The three recognised IDs map to types 2, 1 and 3; any other ID keeps the current
            // selectedType.
            if (checkedId == 2131231920) {
               ((ServiceDialog)obj).selectedType = 2;
            } else if (checkedId == 2131231916) {
               ((ServiceDialog)obj).selectedType = 1;
            } else if (checkedId == 2131231917) {
               ((ServiceDialog)obj).selectedType = 3;
            }

            return;
         default:
            // Android passes -1 when the group's check is cleared, so confirm stays disabled until
            // an item is chosen.
            if (checkedId == -1) {
               ((ToolRitDetailActivity)obj).confirmButton.setEnabled(false);
            } else {
               ToolRitDetailActivity toolRitDetailActivity = (ToolRitDetailActivity)obj;
               toolRitDetailActivity.confirmButton.setEnabled(true);
               // The raw checked view ID, not a list position, becomes selectedIndex.
               toolRitDetailActivity.selectedIndex = checkedId;
               ToolRitDetailActivity.updateSelection(toolRitDetailActivity, checkedId);
            }
      }
   }
}

/*
 * Handles the confirm and cancel buttons of a BaseDialog setting editor. On confirm it reads the
 * new value from the dialog type: a radio choice becomes 1 or 0, and edit fields are joined with
 * commas. If the value differs from the earlier one in result.data, it stores it encoded in the
 * setting_global_info table and updates the row's status icon. It then dismisses the dialog and,
 * for a fixed set of setting ids, pushes the ad privacy config again through reflection. Cancel
 * only dismisses.
 */
package dialog;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;

import app.ui.config.AccountSpinnerView;
import app.ui.config.AdCustomController;
import app.ui.config.InfoClickListener;
import model.ConfigItem;
import request.DialogCallback;
import tools.TestToolHolder;
import util.CoroutineExt;
import util.DatabaseHelper;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialog dialog;

    @Override
    public final void onClick(View v) {
        // type 0 is the confirm button, any other type the cancel button
        switch (this.type) {
            case 0:
                DialogCallback result = this.dialog.result;
                // With no callback attached, neither button does anything and the dialog stays
                // open.
                if (result != null) {
                    BaseDialog dialog = (BaseDialog) result.context;
                    if (dialog instanceof RadioDialog) {
                        ConfigItem configItem = (ConfigItem) ((InfoClickListener) result.info).payload;
                        RadioGroup radioGroup = ((RadioDialog) dialog).radioGroup;
                        // For example, when the button with the compared id is checked, the value
                        // is 1. With no radio group, or another button checked, it is 0.
                        configItem.value = (radioGroup != null && radioGroup.getCheckedRadioButtonId() == 2131231850) ? "1" : "0";
                    } else if (dialog instanceof EditDialog) {
                        ConfigItem configItem2 = (ConfigItem) ((InfoClickListener) result.info).payload;
                        ArrayList<TextView> editTextList = (ArrayList<TextView>) ((EditDialog) dialog).editViews;
                        StringBuilder sb = new StringBuilder();
                        // Each field's trimmed text is followed by a comma, and the last comma is
                        // then cut. Fields holding "a " and "b" give "a,b".
                        for (TextView editText : editTextList) {
                            sb.append(editText.getText() != null ? editText.getText().toString().trim() : "");
                            sb.append(",");
                        }
                        configItem2.value = sb.substring(0, sb.length() - 1);
                    }
                    // The write and the icon update happen only when the value changed. The
                    // dismiss below runs either way.
                    if (!((ConfigItem) ((InfoClickListener) result.info).payload).value.equals((String) result.data)) {
                        InfoClickListener infoClickListener = (InfoClickListener) result.info;
                        Context context = ((AccountSpinnerView) infoClickListener.container).context;
                        ConfigItem configItem3 = (ConfigItem) infoClickListener.payload;
                        int i = configItem3.id;
                        String str = configItem3.value;
                        // Locking on the CoroutineExt class serializes the encode and database
                        // update with other code that locks on the same class.
                        synchronized (CoroutineExt.class) {
                            // An empty or null value is stored as the text null before encoding.
                            String encoded = CoroutineExt.encode(TextUtils.isEmpty(str) ? "null" : str);
                            ContentValues values = new ContentValues();
                            values.put("_id", Integer.valueOf(i));
                            values.put("value", encoded);
                            // The row is matched by _id, and the same id is also written into the
                            // values.
                            DatabaseHelper.update(context, "setting_global_info", values, "_id=?", new String[]{String.valueOf(i)});
                        }
                        InfoClickListener infoClickListener2 = (InfoClickListener) result.info;
                        AccountSpinnerView accountSpinnerView = (AccountSpinnerView) infoClickListener2.container;
                        ConfigItem configItem4 = (ConfigItem) infoClickListener2.payload;
                        // The getClass() calls act only as null checks on the view object.
                        accountSpinnerView.getClass();
                        // The row's indicator image is chosen by whether the setting now has a
                        // value.
                        if (AccountSpinnerView.hasValue(configItem4)) {
                            ((ImageView) ((View) ((InfoClickListener) result.info).dialog).findViewById(2131232124)).setImageResource(2131165455);
                        } else {
                            ((ImageView) ((View) ((InfoClickListener) result.info).dialog).findViewById(2131232124)).setImageResource(2131165456);
                        }
                    }
                    ((BaseDialog) result.context).dismiss();
                    InfoClickListener infoClickListener3 = (InfoClickListener) result.info;
                    AccountSpinnerView accountSpinnerView2 = (AccountSpinnerView) infoClickListener3.container;
                    ConfigItem configItem5 = (ConfigItem) infoClickListener3.payload;
                    int i2 = AccountSpinnerView.TYPE_NONE;
                    accountSpinnerView2.getClass();
                    if (configItem5 != null) {
                        // these settings affect the ad privacy configuration, so push it again
                        switch (configItem5.id) {
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 17:
                            case 18:
                            case 22:
                                try {
                                    // The method is looked up by name and invoked statically. Any
                                    // failure is printed and swallowed, so the dialog is still
                                    // closed.
                                    TestToolHolder.class.getMethod("updateMediationPrivacyConfig", TTCustomController.class).invoke(null, new AdCustomController());
                                    return;
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    return;
                                }
                        }
                    }
                    return;
                }
                return;
            default:
                // Cancel changes no setting and only dismisses the dialog held in result.context.
                DialogCallback result2 = this.dialog.result;
                if (result2 != null) {
                    ((BaseDialog) result2.context).dismiss();
                    return;
                }
                return;
        }
    }

    public ButtonClickListener(BaseDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }
}

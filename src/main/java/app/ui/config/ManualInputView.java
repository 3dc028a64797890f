/*
 * Config option where the aid and cid are typed into two text fields rather than picked from a
 * list. bind prefills the fields from the saved config, isInputInvalid checks the typed text, and
 * getConfigModel turns that text into a new AidConfig. The image mode is always empty.
 */
package app.ui.config;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bytedance.tools.R;

import java.util.ArrayList;

import model.AidConfig;

public final class ManualInputView extends ConfigItemView {
    public ManualInputView(Context context, RadioGroup group, AidConfig model, ArrayList<AidConfig> candidates) {
        super(context, group, model, candidates);
    }

    @Override
    public final void bind(RadioGroup group, AidConfig model, ArrayList<AidConfig> candidates) {
        super.bind(group, model, candidates);
        View.inflate(getContext(), R.layout.item_aid_cid_config, this.detailLayout);
        EditText aidEditText = (EditText) findViewById(R.id.et_aid);
        EditText cidEditText = (EditText) findViewById(R.id.et_cid);
        // Without a saved config, both fields start empty.
        if (this.config != null) {
            aidEditText.setText(this.config.aid);
            cidEditText.setText(this.config.cid);
        }
    }

    @Override
    public final boolean isInputInvalid() {
        EditText aidEditText = (EditText) findViewById(R.id.et_aid);
        EditText cidEditText = (EditText) findViewById(R.id.et_cid);
        String aid = aidEditText.getText().toString();
        String cid = cidEditText.getText().toString();
        // Both values must trim to exactly 16 characters, so 16 characters with surrounding spaces
        // still pass.
        return TextUtils.isEmpty(aid)
                || TextUtils.isEmpty(cid)
                || TextUtils.getTrimmedLength(aid) != 16
                || TextUtils.getTrimmedLength(cid) != 16;
    }

    @Override
    public AidConfig getConfigModel() {
        EditText aidEditText = (EditText) findViewById(R.id.et_aid);
        EditText cidEditText = (EditText) findViewById(R.id.et_cid);
        // Builds the model from the untrimmed text and also replaces config with the result.
        return this.config = new AidConfig(aidEditText.getText().toString(), cidEditText.getText().toString());
    }

    @Override
    public String getImageMode() {
        return "";
    }
}

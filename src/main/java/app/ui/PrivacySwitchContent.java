/*
 * Builds setting rows for the privacy screen, selected by actionId. actionId 0 emits one row whose
 * click runs PrivacyActionCallback 1. Any other actionId emits two rows wired to callbacks 2 and
 * 3, which open web pages. Each label comes from a string resource, and each callback is
 * remembered in its own replace group and rebuilt only when the activity instance changes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ht.hantang.view.PrivacyManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrivacySwitchContent implements Function2<Composer, Integer, kotlin.Unit> {

    public final PrivacyManagerActivity activity;

    public final int actionId;

    public PrivacySwitchContent(PrivacyManagerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    public kotlin.Unit invoke(Composer composer, Integer changed){
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PrivacyManagerActivity context = this.activity;
        switch (this.actionId) {

            case 0:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    // The break leaves the switch, so a skipped group returns without drawing rows
                    // or starting a trace.
                    break;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-597432011, changed, -1, "com.ht.hantang.view.PrivacyManagerActivity.swtich.<anonymous> (PrivacyManagerActivity.kt:154)");
                }

                String labelText = StringResources_androidKt.stringResource(2131755294, composer, 0);
                composer.startReplaceGroup(1189518312);  // 回调

                boolean changedInstance = composer.changedInstance(context);


                // 回调动作
                Object remembered = composer.rememberedValue();
                // An empty slot on first composition, or a changed activity instance, produces a
                // fresh callback; otherwise the cached one is returned.
                if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                    remembered = new PrivacyActionCallback(context, 1);
                    composer.updateRememberedValue(remembered);
                }

                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                // Changed flags of 0 give no stability hints, so settingItem checks each argument
                // itself.
                SettingItemKt.settingItem(labelText, null, onClick, false, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;

            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(661163550, changed, -1, "com.ht.hantang.view.PrivacyManagerActivity.swtich.<anonymous> (PrivacyManagerActivity.kt:162)");
                // This reuses the locals from case 0, because all cases of a Java switch share one
                // scope; that is why they are assigned here rather than declared.
                labelText = StringResources_androidKt.stringResource(2131755327, composer, 0);
                // Each row uses its own replace-group key, which keeps the two remembered
                // callbacks in separate slots so they are never swapped between rows.
                composer.startReplaceGroup(1189525683);
                changedInstance = composer.changedInstance(context);
                remembered = composer.rememberedValue();
                if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                    remembered = new PrivacyActionCallback(context, 2);
                    composer.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SettingItemKt.settingItem(labelText, null, onClick, false, composer, 0);

                // The second row repeats the same remember pattern with callback 3, which opens
                // the other web page.
                String infoLabel = StringResources_androidKt.stringResource(2131755328, composer, 0);
                composer.startReplaceGroup(1189536023);
                changedInstance = composer.changedInstance(context);
                remembered = composer.rememberedValue();
                if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                    remembered = new PrivacyActionCallback(context, 3);
                    composer.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SettingItemKt.settingItem(infoLabel, null, onClick, false, composer, 0);
                // This single trace end covers both rows and matches the single start above.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
        }
        return unit;
    }



}

/*
 * Renders one video row in the details list. It builds a label from the video's first tag and its
 * episode count, then passes that label, the video, a black color and a click callback to
 * CommonCompose.OneLineThree. The label is remembered keyed on the video, and the callback is
 * remembered keyed on the activity instance.
 */
package app.welvomex.ui;

import app.compose.sample.CommonCompose;
import app.ui.action.ActionCallback;

import app.text.StringUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.welderex.playlet.common.entity.VideoBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DetailsVideoItemContent implements Function3 {
    public final WelvoMexDetailsActivity activity;

    public DetailsVideoItemContent(WelvoMexDetailsActivity welvoMexDetailsActivity) {
        this.activity = welvoMexDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VideoBean videoBean = (VideoBean) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The video argument must be non-null; a null value throws here.
        Intrinsics.checkNotNullParameter(videoBean, "it");
        // When the caller has not reported whether the video changed, the composer is asked.
        // Another flag bit chooses equality (changed) or identity (changedInstance), and the
        // answer is stored in the flags as 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(videoBean) : composer.changedInstance(videoBean)) ? 4 : 2;
        }
        // The row is skipped only when the video is known to be unchanged and the composer allows
        // skipping.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1246185526, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexDetailsActivity.ContainerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WelvoMexDetailsActivity.kt:181)");
            }
            composer.startReplaceGroup(-1867040728);
            boolean changedVideo = composer.changed(videoBean);
            Object rememberedValue = composer.rememberedValue();
            // The label is remembered keyed on the video. It is recomputed whenever this slot
            // shows a different video.
            if (changedVideo || rememberedValue == Composer.Companion.getEmpty()) {
                // The label is the first piece of tags split on "、". For example, "A、B" gives "A",
                // while null or empty tags give "".
                String str = videoBean.tags;
                if (str != null && str.length() != 0) {
                    String str2 = videoBean.tags;
                    Intrinsics.checkNotNullExpressionValue(str2, "tags");
                    rememberedValue = (String) CollectionsKt.first(StringUtils.split(str2, new String[]{"、"}));
                } else {
                    rememberedValue = "";
                }
                composer.updateRememberedValue(rememberedValue);
            }
            String str3 = (String) rememberedValue;
            composer.endReplaceGroup();
            // If the first tag is "A" and episodeTotal is 80, the label is "A 全80集". Interactive
            // videos drop the episode suffix and show only the tag part.
            String concat = str3.concat(" 全" + videoBean.episodeTotal + "集");
            if (videoBean.isInteractive()) {
                concat = str3;
            }
            // The row text color is fixed to opaque black.
            long black_0d7_KjU = ColorKt.Color(0xFF000000L);
            composer.startReplaceGroup(-1867025171);
            WelvoMexDetailsActivity welvoMexDetailsActivity = this.activity;
            boolean changedInstance = composer.changedInstance(welvoMexDetailsActivity);
            Object rememberedValue2 = composer.rememberedValue();
            // The click callback is an ActionCallback with selector 10, rebuilt only when the
            // activity instance changes or the slot is empty.
            if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActionCallback(welvoMexDetailsActivity, 10);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            // The shift and mask move this row's change flags for the video into the flag bits of
            // OneLineThree's fourth argument, so that OneLineThree can skip work when the video is
            // unchanged.
            CommonCompose.OneLineThree(null, false, concat, videoBean, black_0d7_KjU, function1, composer, ((intValue << 9) & 7168) | (VideoBean.$stable << 9) | 24576, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

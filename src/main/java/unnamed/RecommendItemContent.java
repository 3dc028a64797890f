/*
 * Composable renderer for one recommendation row. Given an index and a RecommendBean, it draws a
 * titled video section when the bean has videos, and a title click opens MoreActivity for the
 * bean's category and tag. It computes change bits for its two inputs and skips the body when
 * neither changed. The click lambda is remembered across recompositions. Each video cell is drawn
 * by a VideoItemContent of kind 0.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.ht.hantang.view.MoreActivity;
import com.welderex.playlet.common.entity.RecommendBean;
import com.welderex.playlet.common.entity.VideoBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendItemContent implements Function4 {
    public final Context context;

    @Override
    public final Object invoke(Object index, Object bean, Object composer, Object changedFlags) {
        int intIndex = ((Number) index).intValue();
        RecommendBean itemBean = (RecommendBean) bean;
        Composer composerValue = (Composer) composer;
        int flags = ((Number) changedFlags).intValue();
        Intrinsics.checkNotNullParameter(itemBean, "itemBean");
        int changed;
        // If the caller left the index bits (mask 6) unset, the composer decides: 4 if the index
        // changed, 2 if not. For example, flags 0 with an unchanged index give 2.
        if ((flags & 6) == 0) {
            changed = (composerValue.changed(intIndex) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        // The bean bits (mask 0x30) become 32 if the bean changed and 16 if not. Bit 0x40 selects
        // the identity check changedInstance instead of changed.
        if ((flags & 0x30) == 0) {
            changed |= ((flags & 0x40) == 0 ? composerValue.changed(itemBean) : composerValue.changedInstance(itemBean)) ? 32 : 16;
        }
        // Skipping needs the masked value to equal 146 (0x80, 16 and 2 set, 0x01 clear). That
        // means both inputs are unchanged, 0x80 came in with the flags, and the composer allows
        // skipping.
        if ((changed & 0x93) == 146 && composerValue.getSkipping()) {
            composerValue.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1665751985, changed, -1, "ChinaDreamPage.<anonymous> (ChinaDreamPage.kt:38)");
            }
            // A bean with an empty video list renders nothing but still returns Unit.
            if (!itemBean.getVideos().isEmpty()) {
                List<VideoBean> videos = itemBean.getVideos();
                String dreamTagCategory = itemBean.getDreamTagCategory();
                long black_0d7_KjU = ColorKt.Color(0xFF000000L);
                long secondColor = ColorKt.Color(4284835173L);
                composerValue.startReplaceGroup(-550581233);
                Context context = this.context;
                boolean changedInstance = composerValue.changedInstance(context);
                // The click lambda is rebuilt when the bean is known to have changed, or the
                // context changed. The bean counts as changed when bits 0x70 equal 32, or when
                // 0x40 is set and the instance differs. This keeps the lambda from capturing a
                // stale bean or context.
                boolean changedAny = ((changed & 0x70) == 32 || (changed & 0x40) != 0 && composerValue.changedInstance(itemBean)) | changedInstance;
                Object value = composerValue.rememberedValue();
                // Composer.Empty means nothing has been remembered in this slot yet, as on the
                // first composition.
                if (changedAny || value == Composer.Companion.getEmpty()) {
                    // The lambda ignores its title argument and passes the category and tag
                    // through String.valueOf, so a null value arrives as the text "null".
                    value = (Function1<Object, Unit>) title -> { MoreActivity.Companion.start(context, String.valueOf(itemBean.getCategory()), String.valueOf(itemBean.getDreamTagCategory())); return Unit.INSTANCE; };
                    composerValue.updateRememberedValue(value);
                }
                Function1 function = (Function1) value;
                composerValue.endReplaceGroup();
                // Passes the index, the videos, the count 2, the tag category and the two colours,
                // with the remembered click lambda as the title action.
                VideoSectionKt.haveTitleOneLineThree(intIndex, videos, 2, dreamTagCategory, false, black_0d7_KjU, secondColor, function,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(239251710, true, new VideoItemContent(context, 0), composerValue, 54),
                        composerValue, changed & 0xe | 0x61b0180, 16);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public RecommendItemContent(Context context) {
        this.context = context;
    }
}

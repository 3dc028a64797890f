/*
 * Composable body that draws one BorderTab per string in a captured list, all at 10 sp. Unless
 * highlighted is set, the tabs use default styling. When it is set, each call also passes a fixed
 * ARGB color and 1.0 in place of defaults.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ TagListContent ============
/**
 * 标签容器
 */
public final class TagListContent implements Function2 {
    public final List items;

    public final boolean highlighted;

    public TagListContent(List items, boolean z) {
        this.items = items;
        this.highlighted = z;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number) obj2).intValue();
        int n = intValue & 3;
        if (n == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1487369748, intValue, -1, "com.ht.hantang.view.common.IntroductionContainer.<anonymous>.<anonymous>.<anonymous> (PlayDetailsCompose.kt:96)");
            }
            List list = this.items;
            // A null list draws nothing, as does an empty one. Each element is cast to String, so
            // any other element type throws.
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String string = (String)iterator.next();
                    if (!this.highlighted) {
                        // The two branches open replace groups with different keys, so Compose
                        // keeps their slots apart when highlighted differs between compositions.
                        composer.startReplaceGroup(-4001526);
                        // Default mask 14 lets BorderTab fill in its second through fourth
                        // arguments, so only the text and size are supplied here.
                        CommonCompose.BorderTab(string, 0L, 0L, 0.0f, TextUnitKt.getSp(10), composer, 24576, 14);
                        composer.endReplaceGroup();
                        continue;
                    }
                    composer.startReplaceGroup(-3903039);
                    CommonCompose.BorderTab(string, 0L, ColorKt.Color(4291611852L), 1.0f, TextUnitKt.getSp(10), composer, 28032, 2);
                    composer.endReplaceGroup();
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

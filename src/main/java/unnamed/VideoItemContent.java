/*
 * Renders one video cell in one of three variants chosen by kind. Kind 0 passes no text, kind 1
 * passes the data source, and any other kind passes the introduction. invoke unboxes its arguments
 * and delegates to render. render sets the bean's change bits and skips when the bean is
 * unchanged; otherwise it remembers an ImageState function keyed on the context and draws
 * CommonCompose.VideoItem.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.StringUtils;
import app.compose.sample.CommonCompose;

import com.welderex.playlet.common.entity.VideoBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VideoItemContent implements Function3 {
    /**
     * Selects the variant. It also fixes the ImageState kind used for the remembered function: 0
     * for kind 0, 4 for kind 1 and 5 otherwise.
     */
    public final int kind;
    public final Context context;

    public VideoItemContent(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * flags follow the caller's scheme: mask 6 holds the bean's change bits, and bit 8 asks for an
     * identity comparison.
     */
    public final void render(VideoBean bean, Composer composer, int flags) {
        int kind = this.kind;
        // text starts empty, so kind 1 and the default kind pass "" when their source field is
        // null or blank.
        String text = "";
        Context context = this.context;
        // 2 is the value merged into flags when the composer reports the bean unchanged; a change
        // gives 4.
        int flagUnchanged = 2;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bean, "videoBean");
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.changed(bean) : composer.changedInstance(bean)) ? 4 : flagUnchanged;
                }
                // Example: incoming flags 16 with an unchanged bean give 18, which equals the skip
                // pattern, so the body is skipped if the composer allows it. Flags 0 give 2, which
                // does not match, so the cell is drawn.
                if ((flags & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(239251710, flags, -1,
                                "ChinaDreamPage.<anonymous>.<anonymous> (ChinaDreamPage.kt:55)");
                    }
                    composer.startReplaceGroup(-46707314);
                    boolean changedInstance = composer.changedInstance(context);
                    Object value = composer.rememberedValue();
                    // ImageState is recreated only when the context instance changes or nothing is
                    // remembered yet; otherwise the same function object is reused.
                    if (changedInstance || value == Composer.Companion.getEmpty()) {
                        value = new ImageState(context, 0);
                        composer.updateRememberedValue(value);
                    }
                    Function1 function = (Function1) value;
                    composer.endReplaceGroup();
                    // Kind 0 passes null text and 2 as the last argument, while the other kinds
                    // pass their text and 0.
                    CommonCompose.VideoItem(bean, null, function, composer, VideoBean.$stable | flags & 0xe, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bean, "videoBean");
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.changed(bean) : composer.changedInstance(bean)) ? 4 : flagUnchanged;
                }
                if ((flags & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-508184958, flags, -1,
                                "com.ht.hantang.page.draneTo.ActivityListPage.<anonymous> (ActivityListPage.kt:69)");
                    }
                    String dataSource = bean.getDataSource();
                    // A null or blank data source leaves text empty.
                    if (dataSource != null && !StringUtils.isBlank(dataSource)) {
                        text = bean.getDataSource();
                    }
                    composer.startReplaceGroup(1725880846);
                    boolean changedInstance = composer.changedInstance(context);
                    Object value = composer.rememberedValue();
                    if (changedInstance || value == Composer.Companion.getEmpty()) {
                        value = new ImageState(context, 4);
                        composer.updateRememberedValue(value);
                    }
                    Function1 function = (Function1) value;
                    composer.endReplaceGroup();
                    CommonCompose.VideoItem(bean, text, function, composer, VideoBean.$stable | flags & 0xe, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(bean, "videoBean");
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.changed(bean) : composer.changedInstance(bean)) ? 4 : flagUnchanged;
                }
                if ((flags & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(982593432, flags, -1,
                                "com.ht.hantang.page.draneTo.NineSixListPage.<anonymous> (NineSixListPage.kt:141)");
                    }
                    // Reads the introduction field directly; a null or blank introduction leaves
                    // text empty.
                    String introduction = bean.introduction;
                    if (introduction != null && !StringUtils.isBlank(introduction)) {
                        text = bean.introduction;
                    }
                    // text starts as "" and is replaced only by a non-blank value, so it cannot be
                    // null at this point.
                    Intrinsics.checkNotNull(text);
                    composer.startReplaceGroup(955415567);
                    boolean changedInstance = composer.changedInstance(context);
                    Object value = composer.rememberedValue();
                    if (changedInstance || value == Composer.Companion.getEmpty()) {
                        value = new ImageState(context, 5);
                        composer.updateRememberedValue(value);
                    }
                    Function1 function = (Function1) value;
                    composer.endReplaceGroup();
                    CommonCompose.VideoItem(bean, text, function, composer, VideoBean.$stable | flags & 0xe, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    /**
     * Every branch makes the same call, because render chooses the variant from kind itself. The
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object bean, Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((VideoBean) bean, (Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 1:
                render((VideoBean) bean, (Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            default:
                render((VideoBean) bean, (Composer) composer, ((Number) changedFlags).intValue());
                return unit;
        }
    }
}

/*
 * Captures the arguments of one BaseComposeKt.myImage call and replays that call each time invoke
 * is handed a Composer. Those arguments are a modifier, title, width, height, enabled flag, style,
 * elevation and subtitle. Every field is final, so each replay passes the same values in the same
 * order.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ ItemContentWrapper ============
/**
 * 包装器 - 图片
 */
public final class ItemContentWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final int style;
    public final float elevation;
    public final String subtitle;
    public final int changedFlags;
    public final int defaultFlags;

    public ItemContentWrapper(Modifier modifier, String title, float width, float height, boolean enabled, int style, float elevation, String subtitle, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.style = style;
        this.elevation = elevation;
        this.subtitle = subtitle;

        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // The int argument is unboxed and dropped, and the captured changedFlags is used instead,
        // with bit 0 ORed in before updateChangedFlags. defaultFlags is handed on unchanged. A
        // second argument that is not an Integer fails the cast.
        BaseComposeKt.myImage(
                this.modifier,
                this.title,
                this.width,
                this.height,
                this.enabled,
                this.style,
                this.elevation,
                this.subtitle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}

/*
 * Declares a static composition local for a painter. Its default value comes from
 * NullProvider.instance whenever no provider is set higher in the tree.
 */
package app.painter;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ImageLocals {

    public static final ProvidableCompositionLocal localPainter = CompositionLocalKt.staticCompositionLocalOf(NullProvider.instance);
}

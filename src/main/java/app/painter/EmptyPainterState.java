/*
 * Painter state with no painter. Its single shared instance returns null from getPainter, so it
 * carries no image.
 */
package app.painter;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainterState extends PainterState {

    public static final EmptyPainterState instance = new EmptyPainterState();

    @Override
    public final Painter getPainter() {
        return null;
    }
}

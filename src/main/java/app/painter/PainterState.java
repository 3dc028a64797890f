/*
 * Base type whose subclasses expose the painter to draw, which may be null.
 */
package app.painter;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterState {

    public abstract Painter getPainter();
}

/*
 * Shares one no-op drawable callback. It also offers a helper that always throws
 * IllegalArgumentException, naming an unsupported type and pointing to
 * androidx.compose.foundation.Image.
 */
package app.painter;

public abstract class ImageTypes {

    public static final EmptyDrawableCallback emptyCallback = new EmptyDrawableCallback();

    public static void throwUnsupported(String str) {
        String hint = androidx.compose.material.a_2.B("If you wish to display this ", str,
                ", use androidx.compose.foundation.Image.");
        throw new IllegalArgumentException(androidx.compose.material.a_2.m("Unsupported type: ", str, ". ", hint));
    }
}

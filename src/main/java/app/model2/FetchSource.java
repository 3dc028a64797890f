/*
 * Turns image data already in memory into a fetch result, choosing the path by the kind code that
 * FetcherFactory passes in with the matching data type. A bitmap is wrapped in a BitmapDrawable. A
 * ByteBuffer is copied into an okio Buffer and handed on as an ImageSource tied to the app cache
 * directory. Other drawables pass through unchanged, except vector drawables, which are first
 * drawn to a bitmap at the requested config, size and scale. Every branch tags its result with the
 * memory data source.
 */
package app.model2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.File;
import java.nio.ByteBuffer;

import continuation.Continuation;
import decode.DataSource;
import decode.ImageSource;
import graphics.ImageUtils;
import request.RequestOptions;
import tools.TestToolHolder;

import okio.Buffer;

public final class FetchSource implements FetchResult {
    public final Object data;
    public final int kind;
    public final RequestOptions options;

    public FetchSource(Object data, RequestOptions options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        // All three branches report MEMORY, because the data is already held by the caller and
        // nothing is read from disk or network.
        DataSource dataSource = DataSource.MEMORY;
        try {
            int kind = this.kind;
            RequestOptions options = this.options;
            Object data = this.data;
            // kind 0 is a bitmap, 1 a byte buffer, anything else a drawable
            switch (kind) {
                case 0:
                    Bitmap bitmap = (Bitmap) data;
                    final BitmapDrawable bitmapDrawable = new BitmapDrawable(options.getContext().getResources(), bitmap);
                    return new FetchedDrawable(bitmapDrawable, false, dataSource);
                case 1:
                    Buffer buffer = null;
                    // Copying into the Buffer consumes the ByteBuffer's remaining bytes and moves
                    // its position. Both the success path and the catch block rewind it to 0, so
                    // the same ByteBuffer can be read again even if the copy fails.
                    try {
                        Buffer buffer2 = new Buffer();
                        buffer2.write((ByteBuffer) data);
                        ((ByteBuffer) data).position(0);
                        buffer = buffer2;
                    } catch (Throwable th) {
                        ((ByteBuffer) data).position(0);
                        throw th;
                    }
                    Bitmap.Config[] configArr = ImageUtils.BITMAP_CONFIGS;
                    File cacheDir = options.getContext().getCacheDir();
                    // Creates the cache directory if it does not exist yet, before the ImageSource
                    // is given it.
                    cacheDir.mkdirs();
                    return new ConfigKey(new ImageSource(buffer, cacheDir, null), null, dataSource);
                default:
                    Drawable drawable = (Drawable) data;
                    Bitmap.Config[] configArr2 = ImageUtils.BITMAP_CONFIGS;
                    // Only the platform VectorDrawable and the compat VectorDrawableCompat are
                    // rasterized. Any other drawable is returned as is, with the vector flag
                    // false.
                    if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorDrawableCompat)) {
                        final boolean z = false;
                        return new FetchedDrawable(drawable, z, dataSource);
                    }
                    // vector drawables are rasterized to a bitmap first
                    drawable = new BitmapDrawable(options.getContext().getResources(), TestToolHolder.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize));
                    // The flag is true here, marking that the drawable is a bitmap rasterized from
                    // a vector.
                    return new FetchedDrawable(drawable, true, dataSource);
            }
        } catch (Throwable th2) {
            // Rethrows the original Throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow$(th2);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape a method that declares none. The
     * return type lets callers write throw at the call site so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable it) throws T {
        throw (T) it;
    }
}

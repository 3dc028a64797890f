/*
 * Builds a fetch result for one data type, fixed by the kind given at construction. Bitmap,
 * ByteBuffer and Drawable data become a FetchSource, renumbered to FetchSource's own codes. A File
 * becomes a SheetContentBuilder. Kinds 0 and 3, plus any kind without its own case, treat the data
 * as a Uri and go through fetchUri. fetchUri switches on the same kind to pick the URI test and
 * the result type.
 */
package app.model2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

import graphics.ImageUtils;
import kotlin.jvm.internal.Intrinsics;
import loader.EmptyListContent;
import request.RequestOptions;

public final class FetcherFactory implements FetcherFactory2 {
    public final int kind;

    public FetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public FetchResult fetch(Object data, RequestOptions options, EmptyListContent params) {
        // kind selects the expected data type
        switch (kind) {
            case 0:
                return fetchUri((Uri) data, options);
            case 1:
                Bitmap bitmap = (Bitmap) data;
                return new FetchSource(bitmap, options, 0);
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return new FetchSource(byteBuffer, options, 1);
            case 3:
                return fetchUri((Uri) data, options);
            case 4:
                Drawable drawable = (Drawable) data;
                return new FetchSource(drawable, options, 2);
            case 5:
                File it = (File) data;
                return new SheetContentBuilder(it);
            default:
                return fetchUri((Uri) data, options);
        }
    }

    /**
     * Returns null when the URI fails the check for this kind. For example, kind 3 given a file:
     * URI returns null, and kind 3 given a content: URI returns an AdContext in mode 1.
     */
    public final FetchResult fetchUri(Uri uri, RequestOptions options) {
        FetchResult result = null;
        switch (kind) {
            case 0:
                if (ImageUtils.isSupportedUri(uri)) {
                    result = new AdContext(uri, options, 0);
                }
                return result;
            case 3:
                if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                    result = new AdContext(uri, options, 1);
                }
                return result;
            default:
                // Reached by every kind other than 0 and 3 that calls here, which from fetch means
                // kinds other than 0 through 5. The scheme must be exactly android.resource.
                if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                    result = new CollectRankingsEffect(uri, options);
                }
                return result;
        }
    }
}

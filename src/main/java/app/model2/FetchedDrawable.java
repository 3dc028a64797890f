/*
 * Holds a fetched drawable, whether it was rasterized from a vector, and where its data came from,
 * with value equality over those three fields.
 */
package app.model2;

import android.graphics.drawable.Drawable;

import decode.DataSource;
import kotlin.jvm.internal.Intrinsics;
public final class FetchedDrawable extends ComposableSingletons {
    public final DataSource dataSource;
    public final Drawable drawable;
    public final boolean vector;

    public FetchedDrawable(Drawable drawable, boolean z, DataSource dataSource) {
        this.drawable = drawable;
        this.vector = z;
        this.dataSource = dataSource;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The drawable is compared with a null-aware equals, the flag by value, and dataSource by
        // reference.
        return (obj instanceof FetchedDrawable) && Intrinsics.areEqual(this.drawable, ((FetchedDrawable) obj).drawable) && this.vector == ((FetchedDrawable) obj).vector && this.dataSource == ((FetchedDrawable) obj).dataSource;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same three fields that equals compares, so instances that are equal get
        // equal hashes.
        return this.dataSource.hashCode() + androidx.compose.animation.a_2.k(this.vector, this.drawable.hashCode() * 31, 31);
    }
}

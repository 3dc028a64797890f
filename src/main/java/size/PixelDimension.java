/*
 * Holds a strictly positive pixel length that compares, hashes and prints as its bare int value.
 */
package size;

import dimension.Dimension2;

public final class PixelDimension extends Dimension2 {
    public final int px;

    public PixelDimension(int px) {
        this.px = px;
        // Zero or negative lengths throw, so every instance holds px of at least 1.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelDimension) || this.px != ((PixelDimension) obj).px) {
            z = false;
        }
        return z;
    }

    /**
     * The hash is the length itself, so equal lengths give equal hashes.
     */
    public int hashCode() {
        return this.px;
    }

    public String toString() {
        return String.valueOf(this.px);
    }
}

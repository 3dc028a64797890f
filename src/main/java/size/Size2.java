/*
 * Pairs a width and a height, each a Dimension2, into one immutable value. Equality compares both
 * sides. The hash combines the two side hashes. ZERO is a shared constant in which both sides are
 * UndefinedDimension.
 */
package size;

import dimension.Dimension2;

import kotlin.jvm.internal.Intrinsics;

public final class Size2 {
    /**
     * Despite its name, ZERO holds no pixel values; both of its sides are the UndefinedDimension
     * singleton.
     */
    public static final Size2 ZERO;
    public final Dimension2 width;
    public final Dimension2 height;

    static {
        UndefinedDimension undefinedDimension = UndefinedDimension.INSTANCE;
        ZERO = new Size2(undefinedDimension, undefinedDimension);
    }

    public Size2(Dimension2 width, Dimension2 height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Two sizes are equal only when both width and height match, so a 100 by 50 size differs from
     * a 50 by 100 size.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size = (Size2) obj;
        if (!Intrinsics.areEqual((Object) this.width, (Object) size.width)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.height, (Object) size.height)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With pixel sides of 100 and 50 this gives 100 * 31 + 50 = 3150, while swapping the sides
        // gives 50 * 31 + 100 = 1650.
        return (this.width.hashCode() * 31) + this.height.hashCode();
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}

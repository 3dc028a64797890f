/*
 * Value type for a tab's left edge and width, both Dp values stored as floats. They are compared,
 * hashed and printed with Dp's helpers.
 */
package app.compose.sample;

import androidx.compose.ui.unit.Dp;

import app.compose.ComposeHelpers;

/**
 * 标签位置：左边距与宽度
 */
public final class TabPosition {
    public final float left;
    public final float width;

    public TabPosition(float left, float width) {
        this.left = left;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabPosition)) {
            return false;
        }
        TabPosition tabPosition = (TabPosition)obj;
        float f = tabPosition.left;
        if (!Dp.equals_impl0(this.left, f)) {
            return false;
        }
        if (!Dp.equals_impl0(this.width, tabPosition.width)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(left) + hash(width), matching equals, which compares the same two
        // fields.
        int n = Dp.hashCode_impl(this.left) * 31;
        return Dp.hashCode_impl(this.width) + n;
    }

    @Override
    public final String toString() {
        float f = this.left;
        String strLeft = Dp.toString_impl(f);
        float f2 = this.width;
        // right is derived, not stored. For example, left 16 and width 80 give right 96, which is
        // printed between left and width.
        String strRight = Dp.toString_impl(Dp.constructor_impl(f + f2));
        String strWidth = Dp.toString_impl(f2);
        return androidx.compose.animation.a_2.t(ComposeHelpers.concat("TabPosition(left=", strLeft, ", right=", strRight, ", width="), strWidth, "");
    }
}

/*
 * Appends short fixed sequences of Compose vector PathBuilder commands, so callers can emit
 * several path segments in one call. Methods that take a PathBuilder first add their commands to
 * that builder in the order written and return either nothing or its node list. The build methods
 * start a fresh builder with moveTo and return it open for more commands. Each float feeds exactly
 * one command, absolute (the To calls) or relative (the ToRelative calls) as the body shows,
 * whatever the parameter is named.
 */
package app.graphics;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

public abstract class PathBuilderHelper {
    /**
     * This draws an absolute x first, then a relative vertical and a relative horizontal step,
     * then an absolute y. For example, from (0,0) with 4, 2, 3, 10 it visits (4,0), (4,2), (7,2)
     * and (7,10).
     */
    public static void appendHorizontalRelativeVertical(PathBuilder $this$appendHorizontalRelativeVertical, float horizontal1, float relVertical1, float horizontal2, float vertical) {
        $this$appendHorizontalRelativeVertical.horizontalLineTo(horizontal1);
        $this$appendHorizontalRelativeVertical.verticalLineToRelative(relVertical1);
        $this$appendHorizontalRelativeVertical.horizontalLineToRelative(horizontal2);
        $this$appendHorizontalRelativeVertical.verticalLineTo(vertical);
    }

    /**
     * This adds a relative horizontal step and an absolute y, then a diagonal relative to the
     * point reached. The path is left open.
     */
    public static void appendHorizontalLineMixed(PathBuilder $this$appendHorizontalLineMixed, float relHorizontal, float vertical, float relX, float relY) {
        $this$appendHorizontalLineMixed.horizontalLineToRelative(relHorizontal);
        $this$appendHorizontalLineMixed.verticalLineTo(vertical);
        $this$appendHorizontalLineMixed.lineToRelative(relX, relY);
    }

    /**
     * This takes four relative steps, starting vertically, then closes back to the subpath start.
     * For example, 5, 3, -5, -3 from (1,1) traces a 3-by-5 rectangle.
     */
    public static void closeRelativeRectangleVertical(PathBuilder $this$closeRelativeRectangleVertical, float deltaY1, float deltaX1, float deltaY2, float deltaX2) {
        $this$closeRelativeRectangleVertical.verticalLineToRelative(deltaY1);
        $this$closeRelativeRectangleVertical.horizontalLineToRelative(deltaX1);
        $this$closeRelativeRectangleVertical.verticalLineToRelative(deltaY2);
        $this$closeRelativeRectangleVertical.horizontalLineToRelative(deltaX2);
        $this$closeRelativeRectangleVertical.close();
    }

    /**
     * Only x is absolute here. Despite its name, y is a relative vertical step.
     */
    public static void appendRelativeHvMixed(PathBuilder $this$appendRelativeHvMixed, float deltaX1, float deltaY, float x, float y) {
        $this$appendRelativeHvMixed.horizontalLineToRelative(deltaX1);
        $this$appendRelativeHvMixed.verticalLineToRelative(deltaY);
        $this$appendRelativeHvMixed.horizontalLineTo(x);
        $this$appendRelativeHvMixed.verticalLineToRelative(y);
    }

    /**
     * This starts a new subpath at the move point and adds three relative steps: vertical,
     * horizontal, vertical. The shape is left open.
     */
    public static PathBuilder buildMoveVerticalRelativeRectangle(float moveX, float moveY, float relEndY, float relTopRight, float relBottomRight) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(moveX, moveY);
        $this$buildPath.verticalLineToRelative(relEndY);
        $this$buildPath.horizontalLineToRelative(relTopRight);
        $this$buildPath.verticalLineToRelative(relBottomRight);
        return $this$buildPath;
    }

    /**
     * This matches the method above, except that the first vertical leg goes to an absolute y.
     */
    public static PathBuilder buildMoveVerticalHorizontalRel(float moveX, float moveY, float vertical, float relX, float relY) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(moveX, moveY);
        $this$buildPath.verticalLineTo(vertical);
        $this$buildPath.horizontalLineToRelative(relX);
        $this$buildPath.verticalLineToRelative(relY);
        return $this$buildPath;
    }

    /**
     * After the move, only the first step is relative. endY and endX are absolute targets.
     */
    public static PathBuilder buildMoveRelativeHorizontal(float startX, float startY, float deltaX, float endY, float endX) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(startX, startY);
        $this$buildPath.horizontalLineToRelative(deltaX);
        $this$buildPath.verticalLineTo(endY);
        $this$buildPath.horizontalLineTo(endX);
        return $this$buildPath;
    }

    /**
     * Two absolute legs form an L from the start point to (midX, midY).
     */
    public static PathBuilder buildMoveHvAbsolute(float startX, float startY, float midX, float midY) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(startX, startY);
        $this$buildPath.horizontalLineTo(midX);
        $this$buildPath.verticalLineTo(midY);
        return $this$buildPath;
    }

    /**
     * Despite its name, relativeY is an absolute y. The other three values are relative steps.
     */
    public static void appendRelativeHorizontalEnd(PathBuilder $this$appendRelativeHorizontalEnd, float x, float y, float relativeX, float relativeY) {
        $this$appendRelativeHorizontalEnd.horizontalLineToRelative(x);
        $this$appendRelativeHorizontalEnd.verticalLineToRelative(y);
        $this$appendRelativeHorizontalEnd.horizontalLineToRelative(relativeX);
        $this$appendRelativeHorizontalEnd.verticalLineTo(relativeY);
    }

    /**
     * This draws an absolute vertical leg from the start, then a straight line to an absolute
     * point, and leaves the path open.
     */
    public static PathBuilder buildMoveVerticalLine(float startX, float startY, float vertical, float lineToX, float lineToY) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(startX, startY);
        $this$buildPath.verticalLineTo(vertical);
        $this$buildPath.lineTo(lineToX, lineToY);
        return $this$buildPath;
    }

    /**
     * This draws a relative horizontal, an absolute vertical and a relative horizontal leg. The
     * final x is the current x plus x plus relativeX.
     */
    public static void appendRelativeHorizontalTriple(PathBuilder $this$appendRelativeHorizontalTriple, float x, float y, float relativeX) {
        $this$appendRelativeHorizontalTriple.horizontalLineToRelative(x);
        $this$appendRelativeHorizontalTriple.verticalLineTo(y);
        $this$appendRelativeHorizontalTriple.horizontalLineToRelative(relativeX);
    }

    /**
     * Two absolute legs come first, then two relative ones. The relative steps are measured from
     * (horizontal, vertical).
     */
    public static void appendAbsoluteRelativeMix(PathBuilder $this$appendAbsoluteRelativeMix, float horizontal, float vertical, float relativeH, float relativeV) {
        $this$appendAbsoluteRelativeMix.horizontalLineTo(horizontal);
        $this$appendAbsoluteRelativeMix.verticalLineTo(vertical);
        $this$appendAbsoluteRelativeMix.horizontalLineToRelative(relativeH);
        $this$appendAbsoluteRelativeMix.verticalLineToRelative(relativeV);
    }

    /**
     * This ends the current subpath with an absolute horizontal leg and close. It then opens a new
     * subpath at (f2, f3) and drops to the absolute y f4.
     */
    public static void appendCloseMoveVertical(PathBuilder $this$appendCloseMoveVertical, float f, float f2, float f3, float f4) {
        $this$appendCloseMoveVertical.horizontalLineTo(f);
        $this$appendCloseMoveVertical.close();
        $this$appendCloseMoveVertical.moveTo(f2, f3);
        $this$appendCloseMoveVertical.verticalLineTo(f4);
    }

    /**
     * This draws an absolute horizontal leg to toX, then a straight line to an absolute point, and
     * leaves the path open.
     */
    public static PathBuilder buildMoveHorizontalLine(float startX, float startY, float toX, float lineToX, float lineToY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(toX);
        builder.lineTo(lineToX, lineToY);
        return builder;
    }

    /**
     * Returns a new RelativeLayout on the given context whose view id is layoutId, so the view can
     * be referenced by that id.
     */
    public static RelativeLayout createRelativeLayout(Context context, int layoutId) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(layoutId);
        return relativeLayout;
    }

    /**
     * This takes a relative vertical step and a straight line to an absolute point, then closes
     * back to the subpath start.
     */
    public static void appendVerticalLineClose(PathBuilder $this$appendVerticalLineClose, float relV, float x, float y) {
        $this$appendVerticalLineClose.verticalLineToRelative(relV);
        $this$appendVerticalLineClose.lineTo(x, y);
        $this$appendVerticalLineClose.close();
    }

    /**
     * Both vertical legs here are absolute, so relativeY, despite its name, is the final y.
     */
    public static PathBuilder buildMoveVerticalRelative(float moveX, float moveY, float vertical, float relativeX, float relativeY) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(moveX, moveY);
        $this$buildPath.verticalLineTo(vertical);
        $this$buildPath.horizontalLineToRelative(relativeX);
        $this$buildPath.verticalLineTo(relativeY);
        return $this$buildPath;
    }

    /**
     * Only horizontal is relative. The last leg reaches the absolute x at the y value vertical2.
     */
    public static void appendVerticalHorizontalRelative(PathBuilder $this$appendVerticalHorizontalRelative, float vertical1, float horizontal, float vertical2, float x) {
        $this$appendVerticalHorizontalRelative.verticalLineTo(vertical1);
        $this$appendVerticalHorizontalRelative.horizontalLineToRelative(horizontal);
        $this$appendVerticalHorizontalRelative.verticalLineTo(vertical2);
        $this$appendVerticalHorizontalRelative.horizontalLineTo(x);
    }

    /**
     * This uses the same four relative steps and close as closeRelativeRectangle, but returns
     * nothing instead of the node list.
     */
    public static void closeRelativeLoop(PathBuilder pathBuilderHelper, float f, float f2, float f3, float f4) {
        pathBuilderHelper.horizontalLineToRelative(f);
        pathBuilderHelper.verticalLineToRelative(f2);
        pathBuilderHelper.horizontalLineToRelative(f3);
        pathBuilderHelper.verticalLineToRelative(f4);
        pathBuilderHelper.close();
    }

    /**
     * The legs are relative, absolute, relative, relative, so x is the only absolute coordinate.
     */
    public static void appendVerticalRelativeHorizontal(PathBuilder $this$appendVerticalRelativeHorizontal, float v1, float x, float v2, float relX) {
        $this$appendVerticalRelativeHorizontal.verticalLineToRelative(v1);
        $this$appendVerticalRelativeHorizontal.horizontalLineTo(x);
        $this$appendVerticalRelativeHorizontal.verticalLineToRelative(v2);
        $this$appendVerticalRelativeHorizontal.horizontalLineToRelative(relX);
    }

    /**
     * This draws a relative diagonal, then a relative horizontal step, then closes back to the
     * subpath start.
     */
    public static void appendRelativeLineClose(PathBuilder $this$appendRelativeLineClose, float deltaX, float deltaY, float horizontal) {
        $this$appendRelativeLineClose.lineToRelative(deltaX, deltaY);
        $this$appendRelativeLineClose.horizontalLineToRelative(horizontal);
        $this$appendRelativeLineClose.close();
    }

    /**
     * The returned node list covers the whole builder, including every command added before this
     * call, not only these three.
     */
    public static List<PathNode> closeVerticalHorizontal(PathBuilder pathBuilderHelper, float f, float f2) {
        pathBuilderHelper.verticalLineToRelative(f);
        pathBuilderHelper.horizontalLineTo(f2);
        pathBuilderHelper.close();
        return pathBuilderHelper.getNodes();
    }

    /**
     * This adds relative vertical and horizontal steps and a line to the absolute point (f3, f4),
     * then closes. The returned nodes cover the whole builder.
     */
    public static List<PathNode> closeVerticalRelativeLine(PathBuilder $this$closeVerticalRelativeLine, float f, float f2, float f3, float f4) {
        $this$closeVerticalRelativeLine.verticalLineToRelative(f);
        $this$closeVerticalRelativeLine.horizontalLineToRelative(f2);
        $this$closeVerticalRelativeLine.lineTo(f3, f4);
        $this$closeVerticalRelativeLine.close();
        return $this$closeVerticalRelativeLine.getNodes();
    }

    /**
     * The last horizontal leg targets an absolute x before close draws the edge back to the
     * subpath start.
     */
    public static void appendRelativeHorizontalClose(PathBuilder $this$appendRelativeHorizontalClose, float deltaX, float deltaY, float horizontal) {
        $this$appendRelativeHorizontalClose.horizontalLineToRelative(deltaX);
        $this$appendRelativeHorizontalClose.verticalLineToRelative(deltaY);
        $this$appendRelativeHorizontalClose.horizontalLineTo(horizontal);
        $this$appendRelativeHorizontalClose.close();
    }

    /**
     * This adds a relative horizontal step and a relative diagonal, then closes. For example, from
     * (2,2) with 4, -2, 3 it visits (6,2) and (4,5) before closing.
     */
    public static List<PathNode> closeRelativeLine(PathBuilder $this$closeRelativeLine, float f, float f2, float f3) {
        $this$closeRelativeLine.horizontalLineToRelative(f);
        $this$closeRelativeLine.lineToRelative(f2, f3);
        $this$closeRelativeLine.close();
        return $this$closeRelativeLine.getNodes();
    }

    /**
     * This draws four relative legs and closes, then returns the full node list. For example, 3,
     * 2, -3, -2 traces a 3-by-2 rectangle.
     */
    public static List<PathNode> closeRelativeRectangle(PathBuilder $this$closeRelativeRectangle, float f, float f2, float f3, float f4) {
        $this$closeRelativeRectangle.horizontalLineToRelative(f);
        $this$closeRelativeRectangle.verticalLineToRelative(f2);
        $this$closeRelativeRectangle.horizontalLineToRelative(f3);
        $this$closeRelativeRectangle.verticalLineToRelative(f4);
        $this$closeRelativeRectangle.close();
        return $this$closeRelativeRectangle.getNodes();
    }

    /**
     * All four targets are absolute, so only the first leg depends on the current point, through
     * its y.
     */
    public static void appendAbsoluteHorizontalVertical(PathBuilder $this$appendAbsoluteHorizontalVertical, float x1, float y1, float x2, float y2) {
        $this$appendAbsoluteHorizontalVertical.horizontalLineTo(x1);
        $this$appendAbsoluteHorizontalVertical.verticalLineTo(y1);
        $this$appendAbsoluteHorizontalVertical.horizontalLineTo(x2);
        $this$appendAbsoluteHorizontalVertical.verticalLineTo(y2);
    }

    /**
     * Closing before the move makes the move start a separate subpath. Relative vertical and
     * absolute horizontal legs follow.
     */
    public static void closeMoveVerticalHorizontal(PathBuilder $this$closeMoveVerticalHorizontal, float moveX, float moveY, float relY, float x) {
        $this$closeMoveVerticalHorizontal.close();
        $this$closeMoveVerticalHorizontal.moveTo(moveX, moveY);
        $this$closeMoveVerticalHorizontal.verticalLineToRelative(relY);
        $this$closeMoveVerticalHorizontal.horizontalLineTo(x);
    }

    /**
     * This builds a complete closed subpath on a new builder and returns its node list rather than
     * the builder. endX is absolute.
     */
    public static List<PathNode> buildClosedRelativePath(float startX, float startY, float deltaX, float deltaY, float endX) {
        PathBuilder $this$buildPath = new PathBuilder();
        $this$buildPath.moveTo(startX, startY);
        $this$buildPath.horizontalLineToRelative(deltaX);
        $this$buildPath.verticalLineToRelative(deltaY);
        $this$buildPath.horizontalLineTo(endX);
        $this$buildPath.close();
        return $this$buildPath.getNodes();
    }

    /**
     * Two relative vertical steps surround an absolute horizontal leg, and the path is left open.
     */
    public static void appendVerticalHorizontalVertical(PathBuilder $this$appendVerticalHorizontalVertical, float relY1, float x, float relY2) {
        $this$appendVerticalHorizontalVertical.verticalLineToRelative(relY1);
        $this$appendVerticalHorizontalVertical.horizontalLineTo(x);
        $this$appendVerticalHorizontalVertical.verticalLineToRelative(relY2);
    }
}

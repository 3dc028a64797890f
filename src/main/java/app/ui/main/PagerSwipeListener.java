/*
 * Turns a horizontal drag on a view into a pager page change. The down event stores its x in
 * downX, and the up event compares the distance travelled with swipeThreshold and starts a scroll
 * coroutine on scope. Both float states are read at event time.
 */
package app.ui.main;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableFloatState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PagerSwipeListener implements View.OnTouchListener {
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final MutableFloatState downX;
    public final MutableFloatState swipeThreshold;

    public PagerSwipeListener(PagerState pagerState, CoroutineScope scope, MutableFloatState downX, MutableFloatState swipeThreshold) {
            this.pagerState = pagerState;
        this.scope = scope;
        this.downX = downX;
        this.swipeThreshold = swipeThreshold;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action){
            // Action 1 is MotionEvent.ACTION_UP, and moves and cancels reach the final return
            // false.
            case 1:
                float deltaX = event.getX() - this.downX.getFloatValue();
                if (deltaX > this.swipeThreshold.getFloatValue()) {
                    // A rightward drag past the threshold targets the previous page, clamped into
                    // 0..pageCount-1, so from page 0 the target stays 0. Returning true consumes
                    // the up event.
                    int newPage = RangesKt.coerceIn(this.pagerState.getCurrentPage() - 1, 0, this.pagerState.getPageCount() - 1);

                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollToNextAction(pagerState
                    ,newPage));
                    return true;
                } else if (deltaX < -this.swipeThreshold.getFloatValue()) {
                    // A leftward drag targets the next page with the same clamp, e.g. on the last
                    // of 5 pages, 4+1 is held at 4.
                    int newPage = RangesKt.coerceIn(this.pagerState.getCurrentPage() + 1, 0, this.pagerState.getPageCount() - 1);

                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollToPreviousAction(pagerState,newPage));
                    return true;
                }
                // A drag within the threshold in either direction falls through and is not
                // consumed.
                break;
            case 0:
                // ACTION_DOWN only records the start x and returns false, leaving the down event
                // unconsumed.
                downX.setFloatValue(event.getX());
                return false;


        }
        return false;

    }

}

package app.ui.main;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableFloatState;

public final class PagerSwipeListener implements View.OnTouchListener {
    public final PagerState pagerState;
    public final F3.A_2 scope;
    public final MutableFloatState downX;
    public final MutableFloatState swipeThreshold;

    public PagerSwipeListener(PagerState pagerState, F3.A_2 scope, MutableFloatState downX, MutableFloatState swipeThreshold) {
            this.pagerState = pagerState;
        this.scope = scope;
        this.downX = downX;
        this.swipeThreshold = swipeThreshold;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action){
            // ACTION_UP. Example: with a threshold of 100, a down at x 50 and an up at x 200 give
            // a deltaX of 150. That counts as a rightward swipe and targets the page before the
            // current one.
            case 1:
                float deltaX = event.getX() - this.downX.getFloatValue();
                if (deltaX > this.swipeThreshold.getFloatValue()) {
                    int newPage = K.a_2.m(this.pagerState.getCurrentPage() - 1, 0, this.pagerState.getPageCount() - 1);

                    r1.c_2.N(scope, null, null, new PagerScrollToNextAction(pagerState
                    ,newPage, null),3);
                    // Returning true consumes the up event, so the view's own click handling never
                    // sees it.
                    return true;
                } else if (deltaX < -this.swipeThreshold.getFloatValue()) {
                    int newPage = K.a_2.m(this.pagerState.getCurrentPage() + 1, 0, this.pagerState.getPageCount() - 1);

                    r1.c_2.N(scope, null, null, new PagerScrollToPreviousAction(pagerState,newPage , null), 3);
                    return true;
                }
                break;
            case 0:
                // Returning false on ACTION_DOWN lets the view's normal touch handling keep
                // running.
                downX.setFloatValue(event.getX());
                return false;


        }
        return false;

    }

}

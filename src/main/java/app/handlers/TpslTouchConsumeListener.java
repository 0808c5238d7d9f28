package app.handlers;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class TpslTouchConsumeListener implements View.OnTouchListener {
    // Consumes every touch so it does not reach the views below
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int screenId = TpslFragment.SCREEN_ID;
        return true;
    }
}

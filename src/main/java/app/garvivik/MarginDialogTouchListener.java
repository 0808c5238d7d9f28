/*
 * Touch listener that closes the GarviVikInfoDialog on any touch of the view it is set on.
 */
package app.garvivik;

import android.view.MotionEvent;
import android.view.View;

import com.quavenor.garvivik.GarviVikInfoDialog;

public final class MarginDialogTouchListener implements View.OnTouchListener {
    public final GarviVikInfoDialog dialog;

    public MarginDialogTouchListener(GarviVikInfoDialog garviVikInfoDialog) {
        this.dialog =garviVikInfoDialog;
    }

    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        GarviVikInfoDialog.Companion companion = GarviVikInfoDialog.Companion;
        this.dialog.close();
        // Returning false leaves the event unconsumed, so the view keeps its normal touch
        // handling. Every event in a gesture calls close again.
        return false;
    }
}

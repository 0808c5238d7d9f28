/*
 * Runnable that either closes a GarviVikInfoDialog or redraws an NpsRatingBar, so one class can be
 * posted for both jobs.
 */
package app.garvivik;

import com.quavenor.core.ui.widget.nps.NpsRatingBar;
import com.quavenor.garvivik.GarviVikInfoDialog;

/**
 * Runnable whose target type depends on actionType: 0 means a GarviVikInfoDialog, anything else
 * an NpsRatingBar.
 */
public final class ViewRunnable implements Runnable {
    public final int actionType;
    /**
     * Held as Object and cast in run, so a target that does not match actionType throws
     * ClassCastException there.
     */
    public final Object target;

    public ViewRunnable(Object target, int actionType) {
        this.actionType =actionType;
        this.target =target;
    }

    @Override
    public final void run() {
        switch (this.actionType){
            case 0:
            {
                final GarviVikInfoDialog.Companion companion =GarviVikInfoDialog.Companion;
                ((GarviVikInfoDialog)this.target).close();
                return;
            }
            default:
            {
                ((NpsRatingBar)this.target).invalidate();
                return;
            }
        }
    }
}

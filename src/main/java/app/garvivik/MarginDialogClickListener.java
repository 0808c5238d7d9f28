/*
 * Click listener whose actionType selects the action. With 0 it logs a close event and closes the
 * GarviVikInfoDialog held in fragment. Any other value passes the clicked view to
 * DigitalIdentityFragment.l0.
 */
package app.garvivik;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavenor.garvivik.GarviVikInfoDialog;
import com.jumio.defaultui.view.DigitalIdentityFragment;

public final class MarginDialogClickListener implements View.OnClickListener {
    
    /**
     * Must agree with the real class of fragment; a mismatch fails at the cast in onClick.
     */
    public final int actionType;
    
    public final Fragment fragment;

    public MarginDialogClickListener(Fragment fragment, int i) {
        this.actionType =i;
        this.fragment =fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionType){
            case 0:
            {
                final GarviVikInfoDialog.Companion companion =GarviVikInfoDialog.Companion;
                final GarviVikInfoDialog garviVikInfoDialog =(GarviVikInfoDialog)this.fragment;
                garviVikInfoDialog.getClass();
                // Tracking comes before close, so the event is sent while the dialog is still
                // open.
                GarviVikInfoDialog.trackEvent("button_pressed", "trading-tip_close", null);
                garviVikInfoDialog.close();
                return;
            }
            default:
            {
                DigitalIdentityFragment.l0((DigitalIdentityFragment)this.fragment, view);
                return;
            }
        }
    }
}

/*
 * One click listener shared by three screens. actionType picks both the behaviour and the cast of
 * fragment: 0 closes a GarviVikInfoDialog, 1 navigates back from a ScheduleFragment, and any other
 * value hands the clicked view to DigitalIdentityFragment.k0.
 */
package app.garvivik;

import app.portfolio.schedule.ScheduleFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavenor.garvivik.GarviVikInfoDialog;
import com.jumio.defaultui.view.DigitalIdentityFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It must match the real class of fragment, or the cast there
     * throws ClassCastException.
     */
    public final int actionType;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.actionType = i;
        this.fragment =fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                GarviVikInfoDialog.Companion companion = GarviVikInfoDialog.Companion;
                ((GarviVikInfoDialog) this.fragment).close();
                return;
            }
            case 1: {
                int n = ScheduleFragment.REQUEST_CODE;
                final ScheduleFragment scheduleFragment  = (ScheduleFragment) this.fragment;
                // Back navigation has three steps. If the arguments flag is set, the press goes to
                // the activity. Otherwise a non-empty back stack is popped, and failing that the
                // screen closes itself. For example, with the flag false and two back stack
                // entries, one entry is popped.
                if (scheduleFragment.getArguments().getBoolean("EXTRA_ACTIVITY_BACK_PRESSED", false)) {
                    scheduleFragment.getActivity().onBackPressed();
                    return;
                } else if (scheduleFragment.getFragmentManager().getBackStackEntryCount() > 0) {
                    scheduleFragment.popBackStack();
                    return;
                } else {
                    scheduleFragment.close();
                    return;
                }
            }
            default: {
                DigitalIdentityFragment.k0((DigitalIdentityFragment)this.fragment, view);
                return;
            }
        }
    }
}

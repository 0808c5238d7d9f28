/*
 * On click, shows the take-profit section of a TpslFragment, notifies the fragment and logs the
 * press, but only when the animator's next child has the expected id.
 */
package app.handlers;

import android.view.View;

import eventlog.EventLogger;
import tracking.Analytics;

public final class AddProfitLimitsClickListener implements View.OnClickListener {
    public final TpslFragment fragment;

    public AddProfitLimitsClickListener(TpslFragment tpslFragment) {
        this.fragment = tpslFragment;
    }

    @Override
    public final void onClick(View view) {
        TpslFragment tpslFragment = this.fragment;
        // The id check means a repeated click does nothing instead of cycling the animator back.
        if (tpslFragment.binding.takeProfitAnimator.getNextView().getId() == 2131431178) {
            tpslFragment.binding.takeProfitAnimator.showNext();
            tpslFragment.onTakeProfitAdded();
            EventLogger.log("button_pressed", "tpsl-limits_add-profit-limits", Analytics.instance);
        }
    }
}

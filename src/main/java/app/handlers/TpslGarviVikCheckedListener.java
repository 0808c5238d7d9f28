/*
 * Handles the garviVik switch on a TpslFragment by storing the flag in state. When the switch is
 * turned off and the converted loss limit is not above limitThreshold, it either hides stop loss
 * with a toast or moves lossLimit to the threshold. In every case it then refreshes limits and
 * margin views and logs the change.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.quavenor.analytics.Event;
import com.quavenor.core.CoreServices;
import com.quavenor.core.data.prefs.TradingPrefs;
import numbers.NumberComparator;
import tracking.Analytics;

public final class TpslGarviVikCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TpslFragment fragment;

    public TpslGarviVikCheckedListener(TpslFragment tpslFragment) {
        this.fragment = tpslFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TpslFragment tpslFragment = this.fragment;
        if (!tpslFragment.garviVikAllowed && !z) {
            tpslFragment.binding.garviVikSwitch.setEnabled(false);
            tpslFragment.binding.garviVikSwitch.setAlpha(0.5f);
        }
        tpslFragment.state.garviVikEnabled = z;
        // Without the add-on the limit must stay above the threshold
        if (!z && NumberComparator.compare(tpslFragment.state.convertLimit(tpslFragment.lossLimit), tpslFragment.state.limitThreshold, 0.01d) <= 0) {
            // With stop loss present, stop loss is switched off and a toast shows the threshold;
            // without one, lossLimit is reset to the value limitFromThreshold derives from the
            // threshold.
            if (tpslFragment.state.hasStopLoss()) {
                int nextViewId = tpslFragment.binding.stopLossAnimator.getNextView().getId();
                if (nextViewId == 2131431056) {
                    tpslFragment.binding.stopLossAnimator.showNext();
                    tpslFragment.setStopLossEnabled(false);
                }
                CoreServices.showToast(tpslFragment.getString(2132083975, new Object[]{String.valueOf(tpslFragment.state.limitThreshold)}));
            } else {
                TpslState2 state = tpslFragment.state;
                tpslFragment.lossLimit = state.limitFromThreshold(state.limitThreshold);
            }
        }
        tpslFragment.updateLimits();
        tpslFragment.updateMarginViews();
        // The switch state goes into the event as 1.0 for on and 0.0 for off.
        Double valueOf = Double.valueOf(z ? 1.0d : 0.0d);
        Analytics.send(new Event("button_pressed", "tpsl_enable-margin-add-on", valueOf));
        // Only turning the switch on is recorded in prefs; turning it off leaves the stored flag
        // as it was.
        if (z) {
            TradingPrefs.prefs.put("margin_add_on_was_enabled", Boolean.TRUE);
        }
    }
}

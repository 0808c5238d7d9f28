/*
 * Raises the deal amount by one on each click and logs a "button_pressed" analytics event tagged
 * as the deal-plus button.
 */
package app.lanterel;

import android.view.View;

import app.analytics.Analytics;
import app.logging.EventLogger;

public final class DealPlusClickListener implements View.OnClickListener {

    public final BinaryRightPanelFragment.FragmentHolder holder;

    public DealPlusClickListener(BinaryRightPanelFragment.FragmentHolder holder) {

        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        BinaryRightPanelFragment.FragmentHolder h = this.holder;
        BinaryRightPanelFragment f = h.fragment;
        // The value passed is the current dealAmount plus 1, so 5.0 becomes 6.0 before
        // setDealAmount receives it.
        f.setDealAmount(f.dealAmount + 1.);

        EventLogger.log("button_pressed", "lanterel_deal-plus", Analytics.INSTANCE);
    }
}

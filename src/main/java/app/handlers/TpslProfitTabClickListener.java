/*
 * On click, selects the profit tab on a TpslFragment and logs the choice with the fragment's mode,
 * percentage or amount, and its analytics params.
 */
package app.handlers;

import android.view.View;

public final class TpslProfitTabClickListener implements View.OnClickListener {
    public final TpslFragment fragment;

    public TpslProfitTabClickListener(TpslFragment tpslFragment) {
        this.fragment = tpslFragment;
    }

    @Override
    public final void onClick(View view) {
        TpslFragment tpslFragment = this.fragment;
        tpslFragment.binding.profitTab.setSelected(true);
        tpslFragment.selectProfitTab(true);
        OrderAnalytics.trackLimit("profit", 3, tpslFragment.percentageMode ? "percentage" : "amount", false, tpslFragment.analyticsParams);
    }
}

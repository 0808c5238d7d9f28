/*
 * Each time a balance update arrives, resets the fragment's deal amount to its default amount,
 * whatever the new balance contains.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

import com.quavenor.core.data.mediators.BalanceData;

public final class BalanceObserver implements Observer {

    public final BinaryRightPanelFragment fragment;

    public BalanceObserver(BinaryRightPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {

        BalanceData data = (BalanceData) t;
        fragment.setDealAmount(fragment.getDefaultAmount());
    }
}

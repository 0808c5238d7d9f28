/*
 * Each Unit signal resets the fragment's deal amount to its default amount, the same reset
 * BalanceObserver performs on balance changes.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class RefreshObserver implements Observer {

    public final BinaryRightPanelFragment fragment;

    public RefreshObserver(BinaryRightPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {

        Unit unit = (Unit) t;
        fragment.setDealAmount(fragment.getDefaultAmount());
    }
}

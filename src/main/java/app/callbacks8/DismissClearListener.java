/*
 * Clears the trade fragment's popupWindow reference when the popup is dismissed, so the fragment
 * no longer holds the closed window.
 */
package app.callbacks8;

import android.widget.PopupWindow;

import com.quavenor.fragment.trade.TradeFragment;

public final class DismissClearListener implements PopupWindow.OnDismissListener {
    public final TradeFragment fragment;

    public DismissClearListener(TradeFragment tradeFragment) {
        this.fragment = tradeFragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.popupWindow = null;
    }
}

/*
 * One click listener serves three screens and picks its action by the type code given at
 * construction. Code 0 closes a withdraw-limit reason dialog by popping its navigation back stack,
 * code 1 forwards the click to a trading fragment, and any other code closes a margin expiration
 * chooser. The stored fragment must be the class its code expects, or the cast in onClick throws
 * ClassCastException.
 */
package app.dialog;

import app.lambda.FragmentUtils;

import android.view.View;

import bankitem.TradingFragment;

import com.quavenor.core.ui.fragment.IQFragment;
import com.quavenor.instrument.marginal.expirations.MarginExpirationChooserFragment;
import com.quavenor.withdraw.WithdrawLimitReasonDialog;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final IQFragment fragment;

    public FragmentClickListener(IQFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        IQFragment fragment = this.fragment;
        switch (i) {
            case 0:
                WithdrawLimitReasonDialog.Companion companion = WithdrawLimitReasonDialog.Companion;
                WithdrawLimitReasonDialog dialog = (WithdrawLimitReasonDialog) fragment;
                FragmentUtils.getNavigation(dialog).popBackStack();
                break;
            case 1:
                int tradingType = TradingFragment.TYPE;
                 ((TradingFragment) fragment).handleClick();
                break;
            default:
                int defaultIndex = MarginExpirationChooserFragment.DEFAULT_INDEX;
                 ((MarginExpirationChooserFragment) fragment).close();
        }
    }
}

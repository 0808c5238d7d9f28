/*
 * Opens withdrawal verification for the withdrawal id carried by an alert, started from the trade
 * fragment's activity.
 */
package app.callbacks8;

import app.lambda.FragmentUtils;
import com.quavenor.fragment.trade.TradeFragment;
import com.quavenor.withdrawal.common.WithdrawActivity;

import app.alerts.TradeAlert;
import app.alerts.WithdrawalAlert;

public final class WithdrawalVerificationRunnable implements Runnable {
    public final TradeNotifications owner;
    public final TradeFragment fragment;
    public final TradeAlert event;

    public WithdrawalVerificationRunnable(TradeNotifications tradeNotifications, TradeFragment tradeFragment, TradeAlert event) {
        this.owner = tradeNotifications;
        this.fragment = tradeFragment;
        this.event = event;
    }

    @Override
    public final void run() {
        // The event must be a WithdrawalAlert. Any other TradeAlert throws ClassCastException
        // here.
        long id = ((WithdrawalAlert) this.event).withdrawalId;
        // getClass() throws if owner is null, before the activity starts.
        this.owner.getClass();
        WithdrawActivity.Companion.startWithdrawalVerification(FragmentUtils.requireActivity(this.fragment), id);
    }
}

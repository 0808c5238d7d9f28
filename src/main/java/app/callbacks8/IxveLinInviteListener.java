/*
 * Forwards a dialog result to TradeNotifications.handleInvitation with the stored fragment and
 * invitation type. Result codes other than 1 do nothing.
 */
package app.callbacks8;

import com.quavenor.core.microservices.regulators.IxveLinInvitationType;
import com.quavenor.fragment.trade.TradeFragment;

import app.dialogs.DialogResultListener;

public final class IxveLinInviteListener implements DialogResultListener {
    public final TradeFragment fragment;
    public final IxveLinInvitationType invitationType;

    public IxveLinInviteListener(TradeNotifications tradeNotifications, TradeFragment tradeFragment, IxveLinInvitationType ixveLinInvitationType) {
        this.fragment = tradeFragment;
        this.invitationType = ixveLinInvitationType;
    }

    @Override
    public final void onResult(int i) {
        if (i == 1) {
            // handleInvitation is called statically, so no TradeNotifications instance is used
            // when the result arrives.
            TradeNotifications.handleInvitation(this.fragment, this.invitationType);
        }
    }
}

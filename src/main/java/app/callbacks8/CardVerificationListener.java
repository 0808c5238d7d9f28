/*
 * Reacts to a dialog result. Only result code 1 starts BririLixProvider verification with the
 * stored fragment, the card and a true flag; other codes are ignored.
 */
package app.callbacks8;

import com.quavenor.bririlix.BririLixProvider;
import com.quavenor.bririlix.data.VerifyCard;
import com.quavenor.fragment.trade.TradeFragment;

import app.dialogs.DialogResultListener;

public final class CardVerificationListener implements DialogResultListener {
    public final Object fragment;
    public final Object card;

    /**
     * Both arguments are typed Object but are cast in onResult, so they must be a TradeFragment
     * and a VerifyCard.
     */
    public CardVerificationListener(Object fragment, Object card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onResult(int i) {
        TradeFragment.Companion companion = TradeFragment.Companion;
        if (i == 1) {
            VerifyCard verifyCard = (VerifyCard) this.card;
            TradeFragment tradeFragment = (TradeFragment) this.fragment;
            // getClass() on a null fragment throws NullPointerException before verification
            // starts.
            tradeFragment.getClass();
            BririLixProvider.Companion.getInstance().startVerification(tradeFragment, verifyCard, true);
        }
    }
}

/*
 * Handles a list of VerifyCard for a TradeFragment. Depending on directApply, fixed at
 * construction, it either applies the cards to the fragment or opens verification through
 * BririLixProvider.
 */
package app.callbacks8

import com.quavenor.bririlix.BririLixProvider
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.fragment.trade.TradeFragment

class TradeBririLixCallback(@JvmField val directApply: Boolean, @JvmField val fragment: TradeFragment) :
    Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val cards = value as List<VerifyCard>
        if (directApply) {
            fragment.applyCardChanges(cards)
        } else {
            // Only a single-card list preselects that card. An empty list or two cards open
            // verification with null.
            val nonEmpty = if (cards.size == 1) cards[0] as VerifyCard else null
            BririLixProvider.getInstance().openVerification(fragment, nonEmpty, true)
        }
        return Unit
    }
}

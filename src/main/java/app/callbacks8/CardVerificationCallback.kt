package app.callbacks8

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.fragment.trade.TradeFragment

/** Applies the cards a push's check gave to the trade room [fragment]; [isInApp] is whether the push came while the app was open. */
class CardVerificationCallback(@JvmField val isInApp: Boolean, @JvmField val fragment: TradeFragment) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cards: Any?): Any? {
        fragment.applyCardChanges(cards as List<VerifyCard>)
        return Unit
    }
}

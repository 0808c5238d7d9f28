/*
 * Passes the TradeFragment from each Boolean callback on to the TwoFactorSecurityOpener, never
 * reading the Boolean value itself.
 */
package app.callbacks8

import app.lifecycle.WeakReferenceConsumer
import com.quavenor.fragment.trade.TradeFragment

class FragmentRefConsumer(fragment: TradeFragment?, @JvmField val consumer: TwoFactorSecurityOpener) :
    WeakReferenceConsumer<TradeFragment, Boolean>(fragment, Boolean::class.java) {

    override fun onValue(referent: TradeFragment, value: Boolean) {
        consumer.accept(referent)
    }
}

package com.quavenor.instrument.confirmation

import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.prefs.TradingPrefs
import io.reactivex.Flowable

/**
 * Places the buys of the confirmation screens. Its callers so far only name it and its companion
 * (the result mappers touch the companion before they run a buy).
 */
class BuyHelper {
    companion object {
        /** The amount of a new deal: the one saved in the trading settings, read on subscription. */
        val amountFlowable: Flowable<Double>
            get() = Flowable.fromCallable { TradingPrefs.amountValue }

        /** The balance that deals are paid from, again on each change. */
        val selectedBalanceFlowable: Flowable<BalanceData>
            get() = BalanceMediator.observeSelectedBalance()
    }
}

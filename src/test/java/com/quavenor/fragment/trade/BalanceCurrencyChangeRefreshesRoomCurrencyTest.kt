/*
 * Selects a USD balance and then an EUR balance, and posts a deep link for balance type 1 to the
 * trade room. It then expects the room's currency-refresh stream to emit at least once. The
 * balance selected before the test is looked up first and selected again in finally, leaving the
 * app-wide mediator as found.
 */
package com.quavenor.fragment.trade

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.deeplink.data.SelectBalance
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** A switch of the room to a balance in another currency (here by a balance link) makes the trade room refresh its currency. */
@RunWith(RobolectricTestRunner::class)
class BalanceCurrencyChangeRefreshesRoomCurrencyTest {

    @Test
    fun currencyChangeRefreshesTheRoom() {
        val mediator = BalanceMediatorImpl.instance
        // Null when nothing was selected or its id is not found, in which case finally restores
        // nothing.
        val kept = mediator.getBalanceData()?.let { mediator.findBalance(it.balance.id()) }
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Balance 54 (type 4, EUR) is selected last, so the type-1 link asks for a move away from
        // an EUR balance.
        mediator.select(MarginalBalanceData(Balance(51L, 1, BigDecimal.TEN, "USD"), Currency(name = "USD")))
        mediator.select(MarginalBalanceData(Balance(54L, 4, BigDecimal.TEN, "EUR"), Currency(name = "EUR")))
        ShadowLooper.idleMainLooper()
        // The subscription starts only after the setup selects have been run through the looper.
        val refreshes = TradeFragment.currencyRefreshes.test()
        try {
            checkNotNull(room.tradeFragment()).deepLinkManager.post(SelectBalance(1))
            ShadowLooper.idleMainLooper()

            assertTrue(refreshes.valueCount() > 0) // each room still open refreshes
        } finally {
            refreshes.dispose()
            // Selecting the kept balance again runs even when the assert fails.
            kept?.let { mediator.select(it) }
        }
    }
}

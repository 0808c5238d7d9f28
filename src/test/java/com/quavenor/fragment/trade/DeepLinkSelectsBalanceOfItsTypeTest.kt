/*
 * Selects a type-1 balance and then a type-4 balance on the app-wide mediator, so the room starts
 * on type 4. It then posts a deep link for balance type 1. After the main looper runs, the
 * mediator's selected balance must be of type 1. Both balances are USD, so only the type tells
 * them apart.
 */
package com.quavenor.fragment.trade

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.deeplink.data.SelectBalance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** A deep link to a balance type switches the room from another balance to the user's balance of that type. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkSelectsBalanceOfItsTypeTest {

    @Test
    fun deepLinkSelectsTheBalanceOfItsType() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val mediator = BalanceMediatorImpl.instance
        mediator.select(MarginalBalanceData(Balance(41L, 1, BigDecimal.TEN, "USD"), Currency.EMPTY))
        mediator.select(MarginalBalanceData(Balance(44L, 4, BigDecimal.TEN, "USD"), Currency.EMPTY))

        checkNotNull(room.tradeFragment()).deepLinkManager.post(SelectBalance(1))
        // Runs the main looper so work posted by the deep-link handling is done before the check.
        ShadowLooper.idleMainLooper()

        assertEquals(1, mediator.balance.type)
    }
}

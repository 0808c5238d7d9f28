/*
 * Sets up balances as the toast test does, sends an insurance result of 12.5 in the selected
 * balance's currency, and reads the insurance view model scoped to the trade fragment. The amount
 * and the text must both be set.
 */
package com.quavenor.insurance.ui.trade_room_delegate

import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's result of a deal's insurance, in the selected balance's currency, reaches the trade room's insurance model. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomFollowsInsuranceResultTest {

    @Test
    fun insuranceResultSetsTheAmount() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        val selected = BalanceMediatorImpl.instance.balance
        // findBalance must find the selected id, or the !! throws before any message is sent.
        val currency = BalanceMediatorImpl.instance.findBalance(selected.id)!!.currency.name

        WebSocketHandler.handleText("""{"name":"insurance-result","msg":{"amount":12.5,"currencyName":"$currency"}}""", false)
        ShadowLooper.idleMainLooper()
        // ViewModelProvider returns the instance already created for the same owner and class, so
        // this reads the model held for the trade fragment.
        val model = ViewModelProvider(checkNotNull(room.tradeFragment()))[InsuranceLanteRelViewModel::class.java]
        // This compares a Double with the nullable value by equality with no tolerance, so only
        // exactly 12.5 passes.
        assertEquals(12.5, model.insuranceAmount.amount.value)
        assertNotNull(model.insuranceText.value)
    }
}

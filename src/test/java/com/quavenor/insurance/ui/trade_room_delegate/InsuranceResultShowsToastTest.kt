/*
 * Answers the balances request, reads the currency name of the selected balance and sends an
 * insurance-result message for 8 in that currency. The latest toast, with its punctuation
 * stripped, must read as the insurance amount.
 */
package com.quavenor.insurance.ui.trade_room_delegate

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The server's result of a deal's insurance shows its text as the trade room's toast. */
@RunWith(RobolectricTestRunner::class)
class InsuranceResultShowsToastTest {

    @Test
    fun insuranceResultShowsItsText() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        runCatching { answerRequest("get-balances", """[{"id":12,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        // The currency comes from the balance that BalanceMediatorImpl selected, so the message
        // matches it rather than relying on the answered USD.
        val currency = BalanceMediatorImpl.instance.findBalance(BalanceMediatorImpl.instance.balance.id)!!.currency.name

        WebSocketHandler.handleText("""{"name":"insurance-result","msg":{"amount":8,"currencyName":"$currency"}}""", false)
        ShadowLooper.idleMainLooper()
        // The regex drops every character other than letters, digits, dots and spaces, so
        // "Insurance amount: 8" compares as "Insurance amount 8".
        assertEquals("Insurance amount 8", ShadowToast.getTextOfLatestToast()?.replace(Regex("[^A-Za-z0-9. ]"), ""))
    }
}

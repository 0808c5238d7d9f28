package com.quavenor.balancemenu

import app.account.TickSubjectHolder
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The balances menu follows the portfolio's totals by instrument type through the first-commit polling
 * (SwitchCallback kind 14): the ticks of each state the server pushes are measured against server time
 * (SwitchedAction kind 14 into TickSubjectHolder).
 */
@RunWith(RobolectricTestRunner::class)
class BalancesMenuFollowsPortfolioTotalsTest {

    @Test
    fun pushedTotalsTicksAreMeasuredAgainstServerTime() {
        // The subscription's answer is kept app-wide: an earlier test's balances menu left it asked and unanswered (or
        // answered), and this menu's subscription would wait on that one. The menu asks anew and this test answers.
        ServerRequest.forget(SUBSCRIBE)
        dropRequests(SUBSCRIBE)
        try {
            val lags = TickSubjectHolder.ticks.test()
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).balanceButton.performClick()
            ShadowLooper.idleMainLooper()

            answerRequest(SUBSCRIBE, """{"id":"assets-64","type":"instrument_type"}""")
            val stamp = CoreServices.serverTime().millis() - 60_000
            WebSocketHandler.handleText("""{"name":"portfolio.assets-state","msg":{"type":"instrument_type","groups":[{"ticks":[{"timestamp":$stamp}]}]}}""", false)

            lags.awaitCount(1)
            val lag = lags.values().single()
            assertTrue("lag $lag", lag in 60_000L..65_000L)
        } finally {
            ServerRequest.forget(SUBSCRIBE)
        }
    }

    private companion object {
        const val SUBSCRIBE = "portfolio.subscribe-assets"
    }
}

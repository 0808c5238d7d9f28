package com.quavenor.bririlix.repository

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The trade room keeps the statuses of the user's cards as the server lists them; a card whose status then changes to
 * one under way is applied to the room, which marks its balance button.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMarksCardWhoseCheckStartedTest {

    @Test
    fun cardWhoseCheckStartedMarksTheRoom() {
        val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
        // The cards are kept app-wide: a change event makes the app ask for them again even when another test loaded them.
        WebSocketHandler.handleText("""{"name":"verify-cards-changed","msg":{}}""", false)
        answerRequest("get-verify-cards", """[{"id":71,"dailyLimit":100.0,"monthlyLimit":1000.0,"status":"not_verified","number":"4111111111111111"}]""")
        // The room keeps the statuses it saw (in the app's prefs) before the change comes.
        repeat(250) { if (TradingPrefs.prefs.getString("verify_card_statuses", null)?.contains("71") != true) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        WebSocketHandler.handleText("""{"name":"verify-card-changed","msg":{"id":71,"dailyLimit":100.0,"monthlyLimit":1000.0,"status":"verify_pending","number":"4111111111111111"}}""", false)
        repeat(250) { if (trade.verifyCards.isEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        assertEquals(listOf(71L), trade.verifyCards.map { it.id })
        assertEquals(true, trade.balanceButton.isActivated)
    }
}

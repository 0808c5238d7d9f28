/*
 * Starts the trade room, builds a card-verification push as a data bundle and hands it to
 * FcmService.onMessageReceived. It then polls until the trade fragment lists a card to verify. The
 * assertion reads the kept statuses straight from the prefs as JSON.
 */
package com.quavenor.bririlix.repository

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A card-verification push in the trade room keeps the card's status in the app's prefs (`verify_card_statuses`). */
@RunWith(RobolectricTestRunner::class)
class CardVerificationPushKeepsCardStatusTest {

    @Test
    fun pushedCardStatusIsKept() {
        val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
        val push = Bundle().apply {
            putString("google.message_id", "card-2")
            putString("type", "card-verification")
            putString("status", "callback_wait")
            putString("card_id", "5502")
            putString("daily_limit", "1000")
            putString("monthly_limit", "5000")
            putString("text", "Your card waits for a call")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // Polls up to 250 times, 20 ms apart (about 5 seconds), and stops waiting once verifyCards
        // is non-empty; the loop itself never fails.
        repeat(250) { if (trade.verifyCards.isEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // card_id 5502 and status callback_wait from the push must be kept as the only entry.
        assertEquals("""[{"cardId":5502,"status":"callback_wait"}]""", TradingPrefs.prefs.getString("verify_card_statuses", null))
    }
}

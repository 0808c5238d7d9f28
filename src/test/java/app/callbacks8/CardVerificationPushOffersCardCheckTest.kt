package app.callbacks8

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A card-verification push in the trade room applies the checked card to the room (its pending status marks the balance
 * button), shows its toast, and when the toast has run its time the card's verification opens.
 */
@RunWith(RobolectricTestRunner::class)
class CardVerificationPushOffersCardCheckTest {

    @Test
    fun pushAppliesTheCardAndOpensItsVerification() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val push = Bundle().apply {
            putString("google.message_id", "card-1")
            putString("type", "card-verification")
            putString("status", "verify_pending")
            putString("card_id", "5501")
            putString("daily_limit", "1000")
            putString("monthly_limit", "5000")
            putString("text", "Your card is being checked")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler, then handled in the room on the main thread.
        val toast = checkNotNull(trade.localToast)
        repeat(250) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        assertEquals(listOf(5501L), trade.verifyCards.map { it.id })
        assertEquals(true, trade.balanceButton.isActivated)
        assertEquals("Your card is being checked", toast.model.entity?.message)
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(1, room.supportFragmentManager.fragments.filterIsInstance<CardsNavigatorFragment>().size)
    }
}

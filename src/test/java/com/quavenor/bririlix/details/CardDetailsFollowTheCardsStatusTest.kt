/*
 * Opens the cards-to-verify list through a deep link, forces a fresh card fetch with a change
 * event and answers it with one not-verified card. It waits for that card's row, taps it, then
 * pushes a verify-card-changed event for the same card. The card details must move to
 * VERIFY_PENDING. Both waits share one 10-second deadline and drain the main looper.
 */
package com.quavenor.bririlix.details

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.list.VerifyCardsFragment
import com.quavenor.deeplink.data.OpenBririLix
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A card tapped on the cards-to-verify list opens its details, which follow the status the server tells for that card. */
@RunWith(RobolectricTestRunner::class)
class CardDetailsFollowTheCardsStatusTest {

    @Test
    fun detailsTakeTheCardsNewStatus() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenBririLix)
        ShadowLooper.idleMainLooper()
        val screen = room.supportFragmentManager.findFragmentByTag(VerifyCardsFragment.TAG) as VerifyCardsFragment
        // The cards are kept app-wide: a change event makes the app ask for them again even when another test loaded them.
        WebSocketHandler.handleText("""{"name":"verify-cards-changed","msg":{}}""", false)
        // One card whose number ends in 4444; the list is expected to show it masked as "****
        // 4444".
        answerRequest("get-verify-cards", """[{"id":8,"dailyLimit":100.0,"monthlyLimit":1000.0,"status":"not_verified","number":"5555555555554444"}]""")
        val list = screen.requireView() as RecyclerView
        // One deadline serves both loops below, so the second loop only gets the time the first
        // left.
        val end = System.currentTimeMillis() + 10000
        fun firstNumber() = list.getChildAt(0)?.findViewById<TextView>(R.id.card_number_text)?.text.toString()
        // Lays out the list on each pass so the adapter's rows get attached. The loop ends on the
        // masked number or the deadline, without asserting.
        while (firstNumber() != "**** 4444" && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        }
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The navigator's details model, read after the tap opened the card.
        val details = room.supportFragmentManager.fragments.filterIsInstance<CardsNavigatorFragment>().single().details

        // Same id and number as listed; only the status changes, to verify_pending.
        WebSocketHandler.handleText("""{"name":"verify-card-changed","msg":{"id":8,"dailyLimit":100.0,"monthlyLimit":1000.0,"status":"verify_pending","number":"5555555555554444"}}""", false)
        while (details.state.value?.card?.status != CardStatus.VERIFY_PENDING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Fails here if the shared deadline passed before the status changed.
        assertEquals(CardStatus.VERIFY_PENDING, details.state.value?.card?.status)
    }
}

/*
 * Opens the cards-to-verify screen by deep link and makes the app fetch the cards again through a
 * change event. It answers with one declined card and waits up to 5 seconds, laying out the list
 * by hand, for the row to show the masked number. Tapping the row must hand that card, id 7, to
 * the cards navigator.
 */
package com.quavenor.bririlix.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.deeplink.data.OpenBririLix
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The cards-to-verify list shows the cards the server answers, masked, and a tap opens that card's verification. */
@RunWith(RobolectricTestRunner::class)
class CardVerificationListShowsServerCardsTest {

    @Test
    fun listShowsTheUsersCardsAndOpensOne() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenBririLix)
        ShadowLooper.idleMainLooper()
        val screen = room.supportFragmentManager.findFragmentByTag(VerifyCardsFragment.TAG) as VerifyCardsFragment

        // The cards are kept app-wide: a change event makes the app ask for them again even when another test loaded them.
        WebSocketHandler.handleText("""{"name":"verify-cards-changed","msg":{}}""", false)
        // The number 5500000000000004 is expected to show as "**** 0004", keeping only its last
        // four digits.
        answerRequest("get-verify-cards", """[{"id":7,"dailyLimit":100.0,"monthlyLimit":1000.0,"status":"declined","number":"5500000000000004"}]""")
        val list = screen.requireView() as RecyclerView
        val end = System.currentTimeMillis() + 5000
        fun firstNumber() = list.getChildAt(0)?.findViewById<TextView>(R.id.card_number_text)?.text.toString()
        // Drains the looper and lays out the list on each pass until the row appears. It times out
        // silently and leaves the assert below to fail.
        while (firstNumber() != "**** 0004" && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        }
        assertEquals("**** 0004", firstNumber())

        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val card = room.supportFragmentManager.fragments.filterIsInstance<CardsNavigatorFragment>().single().card
        // card is read after the tap; if no card was opened it stays null and the comparison with
        // 7 fails.
        assertEquals(7L, card?.id)
    }
}

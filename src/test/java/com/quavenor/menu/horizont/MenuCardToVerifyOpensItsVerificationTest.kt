/*
 * Opens the menu and answers the verify-cards request with one card, id 9, in verify_pending
 * status. It then waits for the "verify-notification" row and taps its label. The check is that
 * exactly one cards-navigator fragment is then in the room, holding card id 9.
 */
package com.quavenor.menu.horizont

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A server card waiting for verification shows as the menu's verification row; a tap on it opens that card's verification. */
@RunWith(RobolectricTestRunner::class)
class MenuCardToVerifyOpensItsVerificationTest {

    @Test
    fun pendingCardRowOpensItsVerification() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        // The id 9 given here is the one the final assertion expects on the opened fragment.
        answerRequest("get-verify-cards", """[{"id":9,"status":"verify_pending","number":"4111111111111111"}]""")

        var row: View? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("verify-notification")
            if (row != null) break
            Thread.sleep(20)
        }
        // The tap goes to the row's itemLabel view, not to the row itself.
        checkNotNull(row).findViewById<View>(R.id.itemLabel)!!.performClick()
        ShadowLooper.idleMainLooper()

        // single() fails if there is no navigator fragment or more than one.
        assertEquals(9L, room.supportFragmentManager.fragments.filterIsInstance<CardsNavigatorFragment>().single().card?.id)
    }
}

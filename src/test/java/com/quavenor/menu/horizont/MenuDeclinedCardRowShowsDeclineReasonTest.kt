/*
 * Opens the menu, answers the verify-cards request with one declined card whose declineReason is
 * CARD_IS_NOT_SIGNED, and waits for the "verify-notification" row. The row's itemLabel must read
 * the app's card_not_signed_text string, so the reason code appears as that text rather than as
 * the raw code.
 */
package com.quavenor.menu.horizont

import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A server card declined for a reason shows that reason on the menu's verification row. */
@RunWith(RobolectricTestRunner::class)
class MenuDeclinedCardRowShowsDeclineReasonTest {

    @Test
    fun declinedCardRowShowsItsReason() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        // Only declineReason matters to the assertion; id and number just fill out the card.
        answerRequest("get-verify-cards", """[{"id":12,"status":"declined","number":"4000000000000002","declineReason":"CARD_IS_NOT_SIGNED"}]""")

        var row: View? = null
        // Up to 100 looks, 20 ms apart; checkNotNull below fails the test if the row never
        // appears.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("verify-notification")
            if (row != null) break
            Thread.sleep(20)
        }

        assertEquals(room.getString(R.string.card_not_signed_text), checkNotNull(row).findViewById<TextView>(R.id.itemLabel).text.toString())
    }
}

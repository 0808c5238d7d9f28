/*
 * Feeds a popup-triggered message straight into WebSocketHandler on a running LanteRelActivity,
 * lets the main looper run, and then searches the whole fragment tree for the cash-out screen; the
 * message's code, offer-9, must reach that screen's model as its cashback popupId.
 */
package com.quavenor.deposit.dark.cashout.presentation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import app.popup.PopupRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's deposit-bonus offer popup opens the cash-out screen, whose model the cash-out component makes for that popup. */
@RunWith(RobolectricTestRunner::class)
class BonusOfferPopupOpensCashoutTest {

    @Test
    fun bonusOfferOpensCashout() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"offer-9","trigger":"deposit",""" +
            """"response":{"format":"BONUS_DEPOSIT_OFFER","anchor":null,"params":{}}}}""", false)
        ShadowLooper.idleMainLooper()

        // Walks depth-first through every fragment and each one's children, so the screen is found
        // however deeply it is nested; single() fails on zero or several matches.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val cashout = all(room.supportFragmentManager).filterIsInstance<CashoutFragment>().single()
        assertEquals("offer-9", cashout.viewModel.cashback.popupId)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

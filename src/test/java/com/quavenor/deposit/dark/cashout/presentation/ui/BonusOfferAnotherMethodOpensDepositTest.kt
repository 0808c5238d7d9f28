/*
 * Sends a "popup-triggered" socket message for a BONUS_DEPOSIT_OFFER and finds the CashoutFragment
 * it shows anywhere in the room's fragment tree. It taps that fragment's second button and checks
 * that the DepositNavigatorFragment it opens has no "ARG_INIT_SELECT_OPTION".
 */
package com.quavenor.deposit.dark.cashout.presentation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bonus offer's "another method" button opens the deposit with no method picked. */
@RunWith(RobolectricTestRunner::class)
class BonusOfferAnotherMethodOpensDepositTest {

    @Test
    fun anotherMethodOpensDeposit() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"offer-5","trigger":"deposit",""" +
            """"response":{"format":"BONUS_DEPOSIT_OFFER","anchor":null,"params":{}}}}""", false)
        ShadowLooper.idleMainLooper()
        // Walks the tree depth first, each fragment followed by all its child fragments, so the
        // search does not depend on where the offer or the flow sits.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // single throws if the offer shows no CashoutFragment or more than one.
        val cashout = all(room.supportFragmentManager).filterIsInstance<CashoutFragment>().single()

        cashout.requireView().findViewById<android.view.View>(R.id.btnSecond)!!.performClick()
        ShadowLooper.idleMainLooper()
        val flow = all(room.supportFragmentManager).filterIsInstance<DepositNavigatorFragment>().single()
        // getSerializable gives null when the key is absent or holds null, so either way the flow
        // opens with no method picked.
        assertNull(flow.requireArguments().getSerializable("ARG_INIT_SELECT_OPTION"))
        // The popup repository is a shared instance, so the offer is dismissed here.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ServerRequest.forget("get-cashbox")
    }
}

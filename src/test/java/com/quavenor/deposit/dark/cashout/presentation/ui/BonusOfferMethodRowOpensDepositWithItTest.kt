/*
 * Shows the bonus offer's cash-out from a "popup-triggered" socket message. It answers the cashbox
 * with one USD currency and two methods, then waits until both method rows are in cashoutMethods.
 * Tapping the second row must open DepositNavigatorFragment with InitSelectOption("m2", "USD") and
 * leave no CashoutFragment in the room.
 */
package com.quavenor.deposit.dark.cashout.presentation.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.InitSelectOption
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tapped method row of the bonus offer opens the deposit with that method and the offer's currency, and closes the offer. */
@RunWith(RobolectricTestRunner::class)
class BonusOfferMethodRowOpensDepositWithItTest {

    @Test
    fun tappedMethodRowOpensDepositWithIt() {
        ServerRequest.forget("get-cashbox")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"offer-8","trigger":"deposit",""" +
            """"response":{"format":"BONUS_DEPOSIT_OFFER","anchor":null,"params":{}}}}""", false)
        ShadowLooper.idleMainLooper()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val cashout = all(room.supportFragmentManager).filterIsInstance<CashoutFragment>().single()
        // ${'$'} puts a literal dollar sign into the raw string, so the mask is "$%s".
        answerRequest("get-cashbox", """{"currencies":[{"id":3,"name":"USD","mask":"${'$'}%s","type":"fiat"}],""" +
            """"paymentMethods":[{"id":1,"name":"m1","display_name":"M1"},{"id":2,"name":"m2","display_name":"M2"}],"ftd":true}""")
        val list = cashout.requireView().findViewById<ViewGroup>(R.id.cashoutMethods)
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms for two rows, since row 1 is tapped next.
        while (list.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // Row 1 is "m2", the second method in the cashbox answer.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val flow = all(room.supportFragmentManager).filterIsInstance<DepositNavigatorFragment>().single()
        // Both parts must match: "m2" from the tapped row and "USD", the cashbox's only currency.
        assertEquals(InitSelectOption("m2", "USD"), flow.requireArguments().getSerializable("ARG_INIT_SELECT_OPTION"))
        // Searches the whole tree, so a CashoutFragment left under any fragment fails the test.
        assertTrue(all(room.supportFragmentManager).none { it is CashoutFragment })
        // The popup repository is a shared instance, so the offer is dismissed before
        // "get-cashbox" is forgotten.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ServerRequest.forget("get-cashbox")
    }
}

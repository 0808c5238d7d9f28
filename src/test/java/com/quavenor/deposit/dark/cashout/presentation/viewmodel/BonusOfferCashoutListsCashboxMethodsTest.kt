/*
 * Opens the bonus-offer popup from a pushed message, hands answerRequest a 'get-cashbox' answer
 * with four methods, and then checks both the model's method rows and the row views the screen
 * draws. Each wait is bounded: the main looper is idled until the model's value appears or five
 * seconds pass, after which checkNotNull fails. 'get-cashbox' is forgotten at the start and at the
 * end, so this test runs the same whatever other tests did with that name.
 */
package com.quavenor.deposit.dark.cashout.presentation.viewmodel

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deposit.dark.cashout.presentation.ui.CashoutFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bonus-offer cash-out lists the cashbox's first three methods, the first one selected, as rows on its screen. */
@RunWith(RobolectricTestRunner::class)
class BonusOfferCashoutListsCashboxMethodsTest {

    @Test
    fun cashoutListsCashboxMethods() {
        ServerRequest.forget("get-cashbox")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"offer-3","trigger":"deposit",""" +
            """"response":{"format":"BONUS_DEPOSIT_OFFER","anchor":null,"params":{}}}}""", false)
        ShadowLooper.idleMainLooper()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val screen = all(room.supportFragmentManager).filterIsInstance<CashoutFragment>().single()
        val model = screen.viewModel

        // Builds four methods, ids 1 to 4 named m1 to m4, so the expected three rows show that the
        // fourth is left out.
        val methods = (1..4).joinToString(",") { """{"id":$it,"name":"m$it","display_name":"M$it"}""" }
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[$methods],"ftd":true}""")
        val end = System.currentTimeMillis() + 5000
        while (model.methods.value == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val rows = checkNotNull(model.methods.value)
        // Pairs each row's cashbox name with its selection flag, and only m1, the first, is
        // expected to be selected.
        assertEquals(listOf("m1" to true, "m2" to false, "m3" to false), rows.map { it.cashbox.name to it.isSelected })
        // One more idle lets the screen draw the rows the model has just published before the
        // views are read.
        ShadowLooper.idleMainLooper()
        val list = screen.requireView().findViewById<ViewGroup>(R.id.cashoutMethods)
        assertEquals(listOf("m1", "m2", "m3"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_2c6).text.toString() })
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ServerRequest.forget("get-cashbox")
    }
}

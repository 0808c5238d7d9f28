/*
 * Shows the bonus offer's cash-out through a "popup-triggered" socket message. It answers the
 * cashbox with GBP before EUR and the presets with a GBP offer. A tap on the currency input must
 * lay a RecyclerView tooltip over the screen, listing the currencies in cashbox order. Tapping EUR
 * must remove the tooltip and make EUR the active currency of the cash-out's view model, and a
 * second presets answer, in EUR, follows the pick. Requests are forgotten at the start and end,
 * and the popup is dismissed.
 */
package com.quavenor.deposit.dark.cashout.presentation.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A tap on the bonus-offer cash-out's currency input lists the cashbox's currencies in a tooltip (first-commit
 * CashoutTooltipListener, TooltipAdapterDelegate); the currency tapped there closes it, becomes the cash-out's
 * currency and the offer's presets are asked anew.
 */
@RunWith(RobolectricTestRunner::class)
class BonusOfferCurrencyTooltipPicksCurrencyTest {

    @Test
    fun currencyTooltipPicksCurrency() {
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-bonus-presets")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"offer-5","trigger":"deposit",""" +
            """"response":{"format":"BONUS_DEPOSIT_OFFER","anchor":null,"params":{}}}}""", false)
        ShadowLooper.idleMainLooper()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val screen = all(room.supportFragmentManager).filterIsInstance<CashoutFragment>().single()
        // The order of this list, GBP then EUR, is the order the tooltip rows must show.
        answerRequest("get-cashbox", """{"currencies":[{"id":3,"name":"GBP","mask":"£%s","type":"fiat"},{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],""" +
            """"paymentMethods":[{"id":1,"name":"m1","display_name":"M1"}],"ftd":true}""")
        // The first presets answer is in GBP, the first currency listed, with minDeposit 50.0 and
        // maxDeposit 150.0.
        answerRequest("get-deposit-bonus-presets", """[{"id":42,"percent":30,"minDeposit":{"value":50.0,"currency":"GBP"},"maxDeposit":{"value":150.0,"currency":"GBP"}}]""")
        ShadowLooper.idleMainLooper()

        screen.requireView().findViewById<android.view.View>(R.id.cashoutCurrencyInput).performClick()
        ShadowLooper.idleMainLooper()
        val root = screen.requireView() as ViewGroup
        // The tooltip is taken as the root's last child, so any view added after it breaks this
        // cast.
        val list = root.getChildAt(root.childCount - 1) as RecyclerView // the tooltip, laid over the screen
        // Each row is a TextView holding one currency name, so row 1, tapped next, is EUR.
        assertEquals(listOf("GBP", "EUR"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        // A null parent shows the tap removed the tooltip from the screen, with no looper idle
        // needed first.
        assertEquals(null, list.parent)
        // blockingFirst reads the currency use case's current value, and activeCurrency is cast to
        // CurrencyBilling to get its name.
        assertEquals("EUR", (screen.viewModel.currencyUseCase.observeCurrency().blockingFirst().activeCurrency as CurrencyBilling).name)
        // The new presets, in EUR with minDeposit 70.0 and maxDeposit 300.0, answer the request
        // that follows the currency change.
        answerRequest("get-deposit-bonus-presets", """[{"id":43,"percent":20,"minDeposit":{"value":70.0,"currency":"EUR"},"maxDeposit":{"value":300.0,"currency":"EUR"}}]""")
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-bonus-presets")
    }
}

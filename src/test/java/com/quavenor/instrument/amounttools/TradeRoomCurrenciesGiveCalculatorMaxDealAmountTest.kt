/*
 * Makes the room's start fetch currencies again and answers with one currency that matches the
 * selected balance and has a maxAmount of 20000. Then opens the calculator from a trailing panel
 * and checks that the funds line shows 20,000.00 after its separator. The repository's private
 * currency map is read by reflection and copied first. The finally block restores that map, the
 * balance, the back stack, the popup and the tabs for later tests.
 */
package com.quavenor.instrument.amounttools

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.CurrencyRepository
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room loads the server's currencies at its start (TradePresenter): the calculator's funds show the balance currency's max deal amount. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomCurrenciesGiveCalculatorMaxDealAmountTest {

    @Test
    fun calculatorShowsTheCurrencysMaxDealAmount() {
        @Suppress("UNCHECKED_CAST")
        val kept = CurrencyRepository::class.java.getDeclaredField("currencies").apply { isAccessible = true }.get(CurrencyRepository) as MutableMap<String, Currency>
        val keptBefore = HashMap(kept)
        // Forgetting and dropping get-currencies-list before the room is built leaves the room's
        // start to send a fresh request, which the answer below meets.
        ServerRequest.forget("get-currencies-list")
        dropRequests("get-currencies-list")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        val before = BalanceMediatorImpl.instance.balance
        // Sends a balance-changed message for the selected balance with its own id, type and
        // currency. The index is before.index + 1 here and + 2 in finally, so each message carries
        // a higher index than the one before it.
        fun change(amount: String, index: Long) = WebSocketHandler.handleText(
            """{"name":"balance-changed","msg":{"balance":{"id":${before.id},"type":${before.type},"amount":$amount,"currency":"${before.currency}"},"type":${before.type},"index":$index}}""", false)
        try {
            // With precision 2 and maxAmount 20000, the funds line is expected to read 20,000.00.
            answerRequest("get-currencies-list", """{"currencies":[{"id":1,"name":"${before.currency}","symbol":"$","mask":"$%s","precision":2,"minAmount":1,"maxAmount":20000,"minDealAmount":1,"rate":1}]}""")
            tapAssetInList(room, """{"assetId":1869,"instrumentType":"TRAILING_INSTRUMENT","name":"AUDUSD"}""")
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            instrument.requireView().findViewById<View>(R.id.amount)!!.performClick()
            ShadowLooper.idleMainLooper()
            val calculator = room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG)!!.requireView()
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // the balance is read again with its currency
            change(before.amount.toPlainString(), before.index + 1)
            // Index 1 is the second text view without a click listener; the keyboard test reads
            // the first one as the typed amount.
            val funds = views(calculator).filterIsInstance<TextView>().filter { !it.hasOnClickListeners() }[1]
            // Up to 250 waits of 20 ms (about five seconds) for the max amount to appear.
            repeat(250) { if (!funds.text.contains("20,000")) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

            assertEquals(funds.text.toString(), "20,000.00", funds.text.split(" / ")[1])
        } finally {
            // Puts back the exact map entries that were copied before the room started.
            kept.clear()
            kept.putAll(keptBefore)
            // the balance is read again with the currency it had
            change(before.amount.toPlainString(), before.index + 2)
            // Closes the calculator, then the popup, selects a digital asset tab and closes the
            // trailing tabs of asset 1869, as the funds test does.
            room.supportFragmentManager.popBackStackImmediate()
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1869 }.forEach { closeTab(it.tabId()) } }
        }
    }
}

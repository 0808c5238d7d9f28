package com.quavenor.instrument.amounttools

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** The calculator that the right panel's amount opens shows its funds (AmountCalculatorFundsObserversUseCaseImpl): the available amount of the balance that the server changed, and the presets made of it. */
@RunWith(RobolectricTestRunner::class)
class PanelAmountCalculatorShowsFundsTest {

    @Test
    fun calculatorShowsTheBalanceAndItsPresets() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        // The server's list is kept app-wide (answered by the first test that asked): its selected balance gets 1000.
        val before = BalanceMediatorImpl.instance.balance
        fun change(amount: String, index: Long) = WebSocketHandler.handleText(
            """{"name":"balance-changed","msg":{"balance":{"id":${before.id},"type":${before.type},"amount":$amount,"currency":"${before.currency}"},"type":${before.type},"index":$index}}""", false)
        try {
            tapAssetInList(room, """{"assetId":1869,"instrumentType":"TRAILING_INSTRUMENT","name":"AUDUSD"}""")
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            instrument.requireView().findViewById<View>(R.id.amount)!!.performClick()
            ShadowLooper.idleMainLooper()
            val calculator = room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG)!!.requireView()
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            change("1000", before.index + 1)
            val funds = views(calculator).filterIsInstance<TextView>().filter { !it.hasOnClickListeners() }[1]
            repeat(250) { if (!funds.text.contains("500")) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

            assertTrue(funds.text.toString(), funds.text.startsWith("1,000.00 / "))
            assertTrue(funds.text.toString(), funds.text.endsWith("5.00 10.00 20.00 40.00 80.00 100.00 200.00 300.00 400.00 500.00"))
        } finally {
            change(before.amount.toPlainString(), before.index + 2)
            room.supportFragmentManager.popBackStackImmediate()
            // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
            // this room's instrument of the tab is gone with the room
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1869 }.forEach { closeTab(it.tabId()) } }
        }
    }
}

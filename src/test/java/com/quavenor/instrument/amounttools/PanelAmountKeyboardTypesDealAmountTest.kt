/*
 * Opens a trailing asset and taps the right panel's amount to bring up the calculator. Types 42.5
 * on its keys, then checks the value in four places: the calculator's display, the panel view
 * model's amount, TradingPrefs and the last-amount repository. Keys are found by walking the
 * calculator's whole view tree and matching clickable text views by label.
 */
package com.quavenor.instrument.amounttools

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** The right panel's amount opens the calculator (CalculatorViewModelImpl); its keys type the amount, which the panel then deals with. */
@RunWith(RobolectricTestRunner::class)
class PanelAmountKeyboardTypesDealAmountTest {

    @Test
    fun keysTypeTheDealAmount() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1866,"instrumentType":"TRAILING_INSTRUMENT","name":"EURUSD"}""")
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // amountValue gets an empty forever observer, which keeps the LiveData active so its value
        // is current when read at the end.
        val panelAmount = (instrument.delegate as TrailingRightPanelDelegate).rightPanelViewModel().amountValue
        panelAmount.observeForever {}
        // runCatching lets the test go on when answering get-balances fails, as when an earlier
        // test in the JVM already answered it.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        instrument.requireView().findViewById<View>(R.id.amount)!!.performClick()
        ShadowLooper.idleMainLooper()
        val calculator = room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG)!!.requireView()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun key(label: String) = views(calculator).first { it.hasOnClickListeners() && (it as TextView).text == label }

        (List(8) { "\u232B" } + listOf("4", "2", ".", "5")).forEach { key(it).performClick() }
        ShadowLooper.idleMainLooper()

        // The display is the first text view without a click listener; the funds tests read the
        // second one.
        assertEquals("42.5", (views(calculator).first { it is TextView && !it.hasOnClickListeners() } as TextView).text)
        assertEquals(42.5, panelAmount.value!!, 0.0)
        assertEquals(42.5, TradingPrefs.amountValue, 0.0)
        // blockingFirst waits for the first value that the repository emits for this observation.
        assertEquals(42.5, amountcalc.AmountCalculatorComponent.instance.amountCalculatorLastAmountRepository().observeLastAmount(0.0).blockingFirst(), 0.0)
        // Closes the calculator before the popup and tab cleanup below.
        room.supportFragmentManager.popBackStackImmediate()
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}

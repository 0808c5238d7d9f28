/*
 * Opens a trailing asset, answers a pending balances request with a 740 USD balance, and opens the
 * amount keyboard from the panel's amount view. It then types 37.25 by clicking keys found by
 * their labels. After the keyboard is popped, the panel's subtitle is polled until it contains
 * 37.25. The shared amount preference is then set to 10.0, and the hint and tab are reset for
 * later tests.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.amounttools.AmountCalculatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** The amount typed on the trailing panel's keyboard is shown on the panel's setup face (VellaRexHandler kind 3). */
@RunWith(RobolectricTestRunner::class)
class TrailingPanelShowsTypedAmountTest {

    @Test
    fun typedAmountIsShownOnThePanel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":2731,"instrumentType":"TRAILING_INSTRUMENT","name":"GBPUSD"}""")
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // Any exception from answering the request is dropped, so the test goes on whether or not
        // a balances request was waiting.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":740,"currency":"USD"}]""") }
        instrument.requireView().findViewById<View>(R.id.amount)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The keyboard is looked up in the activity's manager, not the instrument's child manager,
        // and its view is the tree searched for keys.
        val calculator = room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG)!!.requireView()
        // Flattens the view tree depth-first, each parent before its children, so key() can see
        // every view.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Picks the first clickable view whose text equals the label. The cast runs only on
        // clickable views, so a clickable non-TextView met before the key throws
        // ClassCastException.
        fun key(label: String) = views(calculator).first { it.hasOnClickListeners() && (it as TextView).text == label }

        (List(8) { "\u232B" } + listOf("3", "7", ".", "2", "5")).forEach { key(it).performClick() }
        // Pops the keyboard off the back stack. The subtitle may only change afterwards, hence the
        // polling below.
        room.supportFragmentManager.popBackStackImmediate()
        val subtitle = instrument.requireView().findViewById<TextView>(R.id.subtitleText)!!
        // At most 50 rounds of a 20 ms sleep plus a looper idle, about one second in all. Rounds
        // after the text appears do nothing.
        repeat(50) { if (!subtitle.text.contains("37.25")) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // The subtitle's current text is the failure message, so a mismatch shows what was
        // actually displayed.
        assertTrue(subtitle.text.toString(), subtitle.text.contains("37.25"))
        // Puts the shared amount preference at 10.0 so later tests do not start from the amount
        // typed here.
        TradingPrefs.storage.putDouble("amount_value", 10.0)
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}

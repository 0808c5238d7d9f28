/*
 * buy() drives one trailing purchase end to end: it builds a room, taps a trailing asset, answers
 * get-balances and get-instruments-list, and types 37.25 on the calculator. It then closes the
 * calculator, taps the action button and waits until an open-option message sits in
 * WebSocketHandler's pending queue, read by reflection. The two tests answer that request with
 * success or with a refusal and wait for the matching toast. resetAmount restores the stored
 * amount, dismisses the current popup and opens a digital tab, because prefs, popups and tabs are
 * shared with later tests.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.amounttools.AmountCalculatorFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Queue
import app.popup.PopupRepositoryImpl

/**
 * A trailing buy of the amount typed on the panel's keyboard goes to the trailing-options service as
 * open-option (the trailing option listed by get-instruments-list, the amount, the balance id); a
 * placed buy shows the room's toast, a refused one the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class TrailingBuyIsPlacedTest {

    /**
     * Reads the static pending field by reflection; as a getter it fetches the current queue on
     * each use, and its entries are cast to String where read.
     */
    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /** From the room: trailing asset [assetId] (one no other test opens), balance 740 USD, its trailing option 9031 listed, 37.25 typed, buy. */
    private fun buy(assetId: Int) {
        // Set before the room is built, so they apply to the requests the tab makes as it opens
        // and buys.
        dropRequests("get-instruments-list"); dropRequests("open-option")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":$assetId,"instrumentType":"TRAILING_INSTRUMENT","name":"GBPUSD"}""")
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // runCatching lets the buy go on if answering fails, such as when the balances were
        // already answered for another room.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":740,"currency":"USD"}]""") }
        // Ten minutes ahead in epoch seconds, matching the 600-second period.
        val expiration = System.currentTimeMillis() / 1000 + 600
        // asset_id must equal [assetId] for the listed option to be the tab's trailing option.
        answerRequest("get-instruments-list", """{"instruments":[{"id":9031,"index":1,"expiration":$expiration,"period":600,"deadtime":30,"asset_id":$assetId,"instrument_type":"trailing-option"}]}""")
        instrument.requireView().findViewById<View>(R.id.amount)!!.performClick()
        ShadowLooper.idleMainLooper()
        val calculator = room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG)!!.requireView()
        // Flattens the view tree depth-first, each view before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // A key is a clickable view whose text equals [label]; first() throws if no key matches.
        fun key(label: String) = views(calculator).first { it.hasOnClickListeners() && (it as TextView).text == label }
        (List(8) { "\u232B" } + listOf("3", "7", ".", "2", "5")).forEach { key(it).performClick() }
        // The eight backspace presses before the digits clear up to eight characters of the preset
        // amount, so the field holds exactly 37.25; popping the back stack then closes the
        // calculator so the action button can be tapped.
        room.supportFragmentManager.popBackStackImmediate()

        instrument.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for a queued message containing "open-option"; it returns
        // either way, leaving the checks to the test.
        while (pending.none { "\"open-option\"" in it as String } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    private fun waitForToast(text: String) {
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the latest toast to read [text]; the test's assertion
        // reports a timeout.
        while (ShadowToast.getTextOfLatestToast() != text && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun buyIsSentAndPlacedShowsToast() {
        // Asset 2733 is opened only by this test.
        buy(2733)

        // single() fails if no open-option message is queued or if several are.
        val sent = pending.map { it as String }.single { "\"open-option\"" in it }
        assertTrue(sent, "\"body\":{\"instrument_id\":9031,\"amount\":37.25,\"user_balance_id\":${BalanceMediatorImpl.instance.balance.id}}" in sent) // the selected one: the list is kept app-wide
        // The Analytics log entry must carry the typed amount as its value.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event trailing-options_buy value=37.25") })
        // A successful answer with result id 7701; the expected toast then reports the typed
        // amount.
        answerRequest("open-option", """{"isSuccessful":true,"result":{"id":7701}}""")
        waitForToast("Trailing option placed: 37.25")
        assertTrue(ShadowToast.getTextOfLatestToast() == "Trailing option placed: 37.25")
    }

    @Test
    fun refusedBuyShowsServerMessage() {
        // Asset 2734 keeps this test's tab apart from the other test's.
        buy(2734)

        // The refusal carries a message, and the toast is expected to show that message unchanged.
        answerRequest("open-option", """{"message":"Trailing option is not available"},"status":4000""")
        waitForToast("Trailing option is not available")
        assertTrue(ShadowToast.getTextOfLatestToast() == "Trailing option is not available")
    }

    @After
    fun resetAmount() {
        // Puts the stored amount back to 10.0, the value the other trailing tests also restore.
        TradingPrefs.storage.putDouble("amount_value", 10.0)
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}

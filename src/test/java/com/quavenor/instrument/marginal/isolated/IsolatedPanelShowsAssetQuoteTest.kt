/*
 * Opens a margin forex asset with 5 digits, marks it isolated through a server message, and sends
 * the same candle again and again until the isolated panel has composed the expected texts or five
 * seconds pass. The panel's texts are not read from drawn views. texts() gets each ComposeView's
 * private composition by reflection, takes its slot storage and walks every group through slotsOf,
 * keeping only CharSequence slot values. composeViews finds those ComposeViews by walking the
 * instrument view depth first. The tab selection is restored in finally.
 */
package com.quavenor.instrument.marginal.isolated

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The server lists the room's margin asset on isolated margin and sends its quote: the isolated panel shows the quote's
 * bid, spread and ask (first-commit `ViewUpdateFunction` kind 9 with `ConversionFunction`'s last kind).
 */
@RunWith(RobolectricTestRunner::class)
class IsolatedPanelShowsAssetQuoteTest {

    @Test
    fun panelShowsTheQuote() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        helper.openAsset(Asset(1917, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "AUD/CHF", precision = 5), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1917,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"AUD/CHF","isIsolated":true}]}}""", false)
            // Traced from the candle: bid 0.5634 and ask 0.5635 shown with the asset's 5 digits
            // give "0.56340" and "0.56350", and their difference 0.0001 gives "0.00010".
            val quote = listOf("0.56340", "0.00010", "0.56350")
            // The Compose stand-in draws nothing: what the panel composed is read from its composition's slots.
            fun texts() = composeViews(instrument.requireView()).flatMap { panel ->
                val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(panel)
                    ?: return@flatMap emptyList<Any?>()
                (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups.flatMap { slotsOf(it) }
            }.filterIsInstance<CharSequence>().map { it.toString() }
            // The deadline is wall-clock time and bounds the wait to five seconds. The loop stops
            // on the first pass where all three texts are present.
            val end = System.currentTimeMillis() + 5000
            while (!texts().containsAll(quote) && System.currentTimeMillis() < end) {
                // The candle is sent again on every pass, so a candle handled before the panel
                // shows quotes does not decide the outcome.
                WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1917,"size":1,"at":1000000000,"close":0.56345,"bid":0.5634,"ask":0.5635}}""", false)
                // Sleeping lets work on other threads go ahead, and idling then runs whatever they
                // posted to the main looper.
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            // The message is the full list of texts found, so a failure shows what the panel did
            // compose.
            assertTrue(texts().toString(), texts().containsAll(quote))
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }

    /**
     * A group's own slot data comes before that of its descendants, depth first; a group with no
     * children adds only its own data.
     */
    private fun slotsOf(group: CompositionGroup): List<Any?> = group.data.toList() + group.compositionGroups.flatMap { slotsOf(it) }

    /**
     * The ComposeView branch is tested first, so the walk stops at the first ComposeView and does
     * not list one nested inside it. Views that are not groups add nothing.
     */
    private fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

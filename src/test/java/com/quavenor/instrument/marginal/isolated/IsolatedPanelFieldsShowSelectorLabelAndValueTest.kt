/*
 * Opens margin forex asset 1913 and sends an "underlying-list-changed" message marking it
 * isolated. It then reads the composition slot tables of the ComposeViews under the instrument
 * fragment's view, using reflection. Exactly three UppercaseLabelRow and three ValueSelectorText
 * objects must be found among the slot data. It polls for up to 5 s until at least one
 * ValueSelectorText appears, then counts both kinds in that same slot list. The finally block
 * closes the opened tab and selects the tab that was current before.
 */
package com.quavenor.instrument.marginal.isolated

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.compose.UppercaseLabelRow
import app.compose.ValueSelectorText
import com.quavenor.activity.LanteRelActivity
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The server lists the room's margin asset on isolated margin: the isolated panel's three fields show their labels and
 * values with the first-commit selector pieces of the margin view (`UppercaseLabelRow`, `ValueSelectorText`).
 */
@RunWith(RobolectricTestRunner::class)
class IsolatedPanelFieldsShowSelectorLabelAndValueTest {

    @Test
    fun fieldsComposeTheSelectorsLabelAndValue() {
        val helper = TabHelper.getInstance()
        // The tab current before the test is kept so finally can select it again.
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1913,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"EUR/CHF","precision":5}""")
        // Read right after the tap; checkNotNull fails if the tap left no current tab.
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // The change lists asset 1913 with isIsolated true, and the looper pass after it lets
            // the change be handled.
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1913,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"EUR/CHF","isIsolated":true}]}}""", false)
            ShadowLooper.idleMainLooper()
            // The Compose stand-in draws nothing: what the panel composed is read from its composition's slots.
            fun slots() = composeViews(instrument.requireView()).flatMap { panel ->
                val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(panel)
                    ?: return@flatMap emptyList<Any?>()
                (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups.flatMap { slotsOf(it) }
            }
            // slots() reads AbstractComposeView's private composition field, which is null for a
            // view not yet composed and then gives no slots. It calls the getSlotStorage$runtime
            // accessor and flattens every group's data.
            var slots = slots()
            val end = System.currentTimeMillis() + 5000
            // The slots are read again on each pass, because the composition's contents change as
            // it recomposes.
            while (slots.none { it is ValueSelectorText } && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(); slots = slots() }
            // Slot data entries are counted, so an object kept in two slots would count twice.
            assertEquals(3, slots.count { it is UppercaseLabelRow })
            assertEquals(3, slots.count { it is ValueSelectorText })
        } finally {
            // Closes the tab the test opened, then selects the one that was current before.
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }

    /**
     * Collects a group's own data first, then that of its child groups, depth first.
     */
    private fun slotsOf(group: CompositionGroup): List<Any?> = group.data.toList() + group.compositionGroups.flatMap { slotsOf(it) }

    /**
     * Walks the view tree depth first. A ComposeView is matched before ViewGroup and returned
     * without searching its children, so a ComposeView inside another is not listed.
     */
    private fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

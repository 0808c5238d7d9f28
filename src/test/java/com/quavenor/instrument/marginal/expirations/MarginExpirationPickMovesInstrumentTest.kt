/*
 * Opens margin forex asset 3391 and answers instruments with two expirations, one and two hours
 * from now. It waits until the panel's expiration label shows the first one. It then opens the
 * chooser, clicks its second row, and expects both the expiration block label and the details
 * block label to show the later expiration. Expected strings come from the panel's own
 * formatExpiration, so the check does not hang on a fixed text format.
 */
package com.quavenor.instrument.marginal.expirations

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * An expiration picked in the margin expiration chooser moves the tab's margin instrument to it (the lifecycle's
 * expirations), and the margin panel's expiration labels show it.
 */
@RunWith(RobolectricTestRunner::class)
class MarginExpirationPickMovesInstrumentTest {

    @Test
    fun pickedExpirationIsShownByThePanel() {
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // Drops get-instruments requests made during setup, before the asset is opened.
        dropRequests("get-instruments")
        try {
            TabHelper.getInstance().openAsset(Asset(3391, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "AUD/CAD"), true)
            ShadowLooper.idleMainLooper()
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            // Times are set from now, so both lie ahead: at time T, first is T + 3,600,000 ms and
            // later is T + 7,200,000 ms.
            val first = System.currentTimeMillis() + 3_600_000L
            val later = first + 3_600_000L
            val instruments = """{"instruments":[{"assetId":3391,"instrumentId":"3391-1","expiration":{"time":$first}},
                {"assetId":3391,"instrumentId":"3391-2","expiration":{"time":$later}}]}"""
            // Each entry pairs asset 3391 with its own instrumentId, "3391-1" or "3391-2".
            answerRequest("get-instruments", instruments)
            val label = panel.binding.expirationBlock.expirationLabel
            // The label starts on the earlier expiration; the wait ends when it matches first as
            // formatted with the block's label string.
            waitFor { label.text.toString() == panel.formatExpiration(R.string.expiration_block_label, first) }

            panel.binding.expirationBlock.root.performClick()
            ShadowLooper.idleMainLooper()
            val chooser = room.supportFragmentManager.fragments.filterIsInstance<MarginExpirationChooserFragment>().single()
            val list = chooser.requireView().findViewById<RecyclerView>(R.id.expirationRecycler)
            // The same list is answered on every pass, so a get-instruments request made after the
            // chooser opens also gets the two instruments.
            waitFor { answerSent("get-instruments", instruments); list.adapter!!.itemCount == 2 }
            // A manual measure and layout makes the RecyclerView create the row views that
            // getChildAt reads.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.getChildAt(1).performClick()

            val expected = panel.formatExpiration(R.string.expiration_block_label, later)
            // The answer keeps being repeated while waiting for the block label to switch to the
            // later expiration.
            waitFor { answerSent("get-instruments", instruments); label.text.toString() == expected }
            assertEquals(expected, label.text.toString())
            // The details block uses a different label string but must show the same later time.
            assertEquals(panel.formatExpiration(R.string.expiration_details_label, later), panel.binding.detailsBlock.expirationLabel.text.toString())
        } finally {
            // Closes every tab for asset 3391 and forgets get-instruments even when an assertion
            // failed.
            TabHelper.getInstance().getTabs().filter { it.assetId == 3391 }.forEach { TabHelper.getInstance().closeTab(it.getTabId()) }
            ServerRequest.forget("get-instruments")
        }
    }

    /**
     * Polls up to 8 s, sleeping 20 ms before each looper pass. It never fails by itself, so the
     * assertions that follow report a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }
}

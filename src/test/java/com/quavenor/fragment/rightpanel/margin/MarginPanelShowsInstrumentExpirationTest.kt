/*
 * Opens a margin crypto asset after dropRequests is set for get-instruments, then answers that
 * request with a list that holds this asset's instrument and another asset's. The margin panel
 * must show the listed expiration, formatted by its own formatExpiration, in the expiration block
 * label, which must also be visible, and in the details block. ServerRequest.forget runs before
 * the room is built and again in finally, so no remembered get-instruments answer passes into or
 * out of the test.
 */
package com.quavenor.fragment.rightpanel.margin

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A margin asset opened in the room gets an instrument that the margin lifecycle keeps up to date: the margin panel's
 * expiration labels show the expiration of the instrument that the server lists for the asset.
 */
@RunWith(RobolectricTestRunner::class)
class MarginPanelShowsInstrumentExpirationTest {

    @Test
    fun panelShowsTheListedInstrumentsExpiration() {
        // Runs before the room is built, so the room asks for get-instruments anew rather than
        // reusing an earlier answer.
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // Set after the room is built and before the asset opens, so it applies to the
        // get-instruments request that opening the margin asset leads to.
        dropRequests("get-instruments")
        try {
            TabHelper.getInstance().openAsset(Asset(1877, InstrumentType.MARGIN_CRYPTO_INSTRUMENT, name = "BTC/USD"), true)
            ShadowLooper.idleMainLooper()
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // single() also asserts that the panel is the instrument fragment's only child.
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            // One hour ahead in epoch milliseconds, so the expiration lies in the future.
            val time = System.currentTimeMillis() + 3_600_000L

            // The second entry, asset 7 with time 1, belongs to another asset; the panel must take
            // the entry whose assetId is 1877.
            answerRequest("get-instruments", """{"instruments":[{"assetId":1877,"expiration":{"time":$time}},{"assetId":7,"expiration":{"time":1}}]}""")

            val label = panel.binding.expirationBlock.expirationLabel
            // Uses the panel's own formatting, so the test checks that the time is routed to the
            // label, not how it is formatted.
            val expected = panel.formatExpiration(R.string.expiration_block_label, time)
            // Eight seconds of 20 ms sleeps and looper idles, until both the text and the
            // visibility match.
            val end = System.currentTimeMillis() + 8000
            while ((label.text.toString() != expected || label.visibility != View.VISIBLE) && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            assertEquals(expected, label.text.toString())
            assertEquals(View.VISIBLE, label.visibility)
            // The details label is checked without waiting, once the first label has updated.
            assertEquals(panel.formatExpiration(R.string.expiration_details_label, time), panel.binding.detailsBlock.expirationLabel.text.toString())
        } finally {
            ServerRequest.forget("get-instruments")
        }
    }
}

/*
 * Opens CFD assets in a fresh room, answers get-balances so RightPanelViewModel gets a currency,
 * and compares the CFD panel's price text with that currency's mask applied to an expected string.
 * The first test checks the price before any quote arrives and expects the mask around "0". The
 * second feeds a candle-generated message and expects the mask around the close, 412.37. Both
 * tests poll with 20 ms sleeps and looper idles, up to 50 rounds, because the values arrive
 * through posted work.
 */
package com.quavenor.fragment.rightpanel.cfd

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.RightPanelViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Once the balances load, the CFD deal panel draws its price, the asset's quote, in the balance currency's mask (InstrumentObserver kind 1). */
@RunWith(RobolectricTestRunner::class)
class CfdPanelShowsPriceInBalanceCurrencyTest {

    @Test
    fun priceIsDrawnInTheBalanceCurrency() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(Asset(1862, InstrumentType.CFD_INSTRUMENT, name = "AAPL"), true)
        ShadowLooper.idleMainLooper()
        val instrument = room.tradeFragment()!!.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as CfdRightPanelDelegate).panel
        // runCatching lets the test go on if answering fails, such as when the balances were
        // already answered for another room.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // Up to about one second for the currency LiveData to get a value; the !! below fails if
        // it never does.
        repeat(50) { if (RightPanelViewModel.get(room).currency.value == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        val currency = RightPanelViewModel.get(room).currency.value!!
        // With no quote yet, the price is drawn from "0", so only the mask is being tested here.
        assertEquals(currency.mask.format("0"), panel.binding.totals.priceText.text.toString())
    }

    @Test
    fun quoteIsDrawnAsThePrice() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(Asset(2417, InstrumentType.CFD_INSTRUMENT, name = "MSFT"), true)
        ShadowLooper.idleMainLooper()
        val instrument = room.tradeFragment()!!.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as CfdRightPanelDelegate).panel
        runCatching { answerRequest("get-balances", """[{"id":12,"type":1,"amount":7713,"currency":"EUR"}]""") }
        repeat(50) { if (RightPanelViewModel.get(room).currency.value == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // Close 412.37 for asset 2417, the open tab's asset; the price is expected from the close,
        // not from bid 412.3 or ask 412.44.
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":2417,"size":1,"at":1000000000,"close":412.37,"bid":412.3,"ask":412.44}}""", false)
        val currency = RightPanelViewModel.get(room).currency.value!!
        // Uses the same mask as the panel, so the test does not depend on how the currency lays
        // out its symbol.
        val shown = currency.mask.format("412.37")
        // The text is polled until it matches, because the quote reaches the view through posted
        // work.
        repeat(50) { if (panel.binding.totals.priceText.text.toString() != shown) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertEquals(shown, panel.binding.totals.priceText.text.toString())
    }
}

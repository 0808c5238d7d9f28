/*
 * Opens a forex asset with 5 digits, answers the balances request, and then sends the same candle
 * until the call button's title stops being empty. The check then expects the candle's ask on the
 * call button and its bid on the put button. The wait is bounded by a pass count, not by a
 * deadline.
 */
package com.quavenor.instrument.nonexpirable

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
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

/**
 * A forex asset's deal panel shows the server's quote once the balance is known: the ask on the call (buy) button and the bid
 * on the put (sell) one, in the asset's precision (first-commit AssetDisplayMapper kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class NonExpirablePanelShowsQuoteOnButtonsTest {

    @Test
    fun buttonsShowTheQuote() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(Asset(4913, InstrumentType.FOREX_INSTRUMENT, name = "GBP/USD", precision = 5), true)
        ShadowLooper.idleMainLooper()
        // runCatching lets the test go on even if answerRequest throws; the assertions below then
        // show whether the panel still got its quote.
        runCatching { answerRequest("get-balances", """[{"id":13,"type":1,"amount":500,"currency":"USD"}]""") }
        val instrument = room.tradeFragment()!!.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val binding = checkNotNull((instrument.delegate as NonExpirablePanel).binding)

        // There are at most 100 passes of about 20 ms each. Once the title is filled, the
        // remaining passes do nothing at all: they send nothing and do not idle.
        repeat(100) {
            if (binding.callButtonTitle.text.isEmpty()) {
                WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":4913,"size":1,"at":1000000000,"close":1.2699,"bid":1.26981,"ask":1.26995}}""", false)
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }

        // Traced: the ask 1.26995 and the bid 1.26981 already have 5 digits, so they show
        // unchanged.
        assertEquals("1.26995", binding.callButtonTitle.text.toString())
        assertEquals("1.26981", binding.putButtonTitle.text.toString())
    }
}

/*
 * Tests the details of a closed position in the trading history. The test enables margin-forex,
 * opens the history from the menu, answers it with one closed forex position, and taps that row.
 * It then answers the underlying-asset and currency requests the details send, and checks the
 * first text the details show. The asset repository and the three request names are reset before
 * the tap and again in finally, so answers from other tests do not stand in.
 */
package com.quavenor.tradinghistory.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.tradinghistory.TradingHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A tap on a closed position's row of the trading history (opened from the menu) opens its details: the position's
 * figures as the invest use case writes them, with its asset and currency as the server lists them.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryRowOpensPositionDetailsTest {

    @Test
    fun closedPositionRowOpensItsDetails() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Only margin-forex is enabled, matching the position's instrument_type below.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        try {
            ServerRequest.forget("portfolio.get-history-positions") // answers are kept app-wide by request: this test's own are asked
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("TradingHistory") }).performClick()
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            // One closed position: id 90522, asset 1874, count 3, invest 250 in USD.
            val history = """{"positions":[{"id":"90522","version":2,"active_id":1874,"instrument_type":"MARGIN_FOREX_INSTRUMENT",""" +
                """"status":"closed","count":3,"invest":250,"currency":"USD"}]}"""
            answerRequest("portfolio.get-history-positions", history)
            val screen = room.supportFragmentManager.findFragmentByTag(TradingHistoryFragment::class.java.name)!!.requireView()
            // The history is answered again on every pass of the wait, before looking for the row
            // tagged with the position id.
            val row = checkNotNull(waitFor { answerSent("portfolio.get-history-positions", history); screen.findViewWithTag("90522") })
            // The details ask the server for the assets and currencies, whatever earlier tests were told.
            AssetRepository.delegate.reset(InstrumentType.MARGIN_FOREX_INSTRUMENT)
            // Each name is both forgotten and has its pending requests dropped, so that only
            // requests sent after the tap are answered below.
            listOf("get-underlying-list", "get-currencies-list").forEach { ServerRequest.forget(it); dropRequests(it) }

            row.performClick()
            ShadowLooper.idleMainLooper()
            // The underlying list gives asset 1874, the position's active_id, as forex AUD/NZD.
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":1874,"instrumentType":"MARGIN_FOREX_INSTRUMENT",""" +
                """"assetType":"FOREX","name":"AUD/NZD"}],"instrumentType":"MARGIN_FOREX_INSTRUMENT"}""")
            // With mask "$%s" and precision 2, an amount of 250 is expected to read "$250.00", as
            // asserted below.
            answerRequest("get-currencies-list", """{"currencies":[{"id":1,"name":"USD","mask":"$%s","precision":2}]}""")

            val details = room.supportFragmentManager.findFragmentByTag(PositionDetailsFragment::class.java.name)!!.requireView() as ViewGroup
            // The brand icons request is answered on each pass until the details view has a first
            // child.
            checkNotNull(waitFor { answerSent("get-brand-icons", "{}"); details.getChildAt(0) })
            // The first child is the invest figure: 250 formatted with the USD currency's mask and
            // precision.
            assertEquals("$250.00", (details.getChildAt(0) as TextView).text.toString())
        } finally {
            AssetRepository.delegate.reset(InstrumentType.MARGIN_FOREX_INSTRUMENT)
            listOf("portfolio.get-history-positions", "get-underlying-list", "get-currencies-list").forEach { ServerRequest.forget(it) }
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Polls up to 500 times: idle the main looper, try find, sleep 20 ms. Returns the first
     * non-null view, or null on timeout.
     */
    private fun waitFor(find: () -> View?): View? {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}

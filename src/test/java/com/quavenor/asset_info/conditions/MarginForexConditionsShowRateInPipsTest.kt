/*
 * Opens a margin forex asset in a fresh activity, taps its info button and checks that the
 * conditions panel's rate row shows the quote in pips. The panel is reached through the trade
 * fragment's left panel, and the row is read from the conditions view model's current items. The
 * loop feeds server answers and a candle on each pass and lets the main looper run, until the row
 * appears or the passes run out.
 */
package com.quavenor.asset_info.conditions

import app.dispatch.AssetRepository
import app.router.LanteRelAssetRouter
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerSent
import infoitems.AssetConditionItem
import infoitems.AssetInfoGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The room's asset-info button on a margin forex asset shows its conditions, whose rate row is the asset's quote in trader
 * pips (first-commit MultiCaseMapper kind 0 through PipsCalculator.pipsToTraderPips, PipsConverter mode 0: 5 digits).
 */
@RunWith(RobolectricTestRunner::class)
class MarginForexConditionsShowRateInPipsTest {

    @Test
    fun rateRowShowsTheQuoteInPips() {
        // Drops any kept instruments answer, so the instruments request goes out again and the
        // answer given in the loop is the one used.
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val asset = Asset(7611, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "NZD/CHF", precision = 1)
        AssetRepository.insertAsset(asset).blockingAwait()
        LanteRelAssetRouter.openAsset(asset).blockingAwait()
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.assetInformation)).performClick()
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val conditions = panel.childFragmentManager.fragments.filterIsInstance<InfoAssetConditionsFragment>().single()
        val title = RuntimeEnvironment.getApplication().getString(R.string.asset_conditions_rate)
        var row: AssetConditionItem? = null
        // Up to 300 passes of about 20 ms each; once the row is found, return@repeat ends each
        // later pass at once.
        repeat(300) {
            if (row != null) return@repeat
            answerSent("get-conditions", """{"data":{"conditions":null}}""")
            answerSent("get-instruments", """{"instruments":[{"assetId":7611,"expiration":{"time":0}}]}""")
            WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":7611,"size":1,"at":1000000000,"close":0.0123,"bid":0.0122,"ask":0.0124}}""", false)
            // Groups are opened up, since the rate row may sit among a group's children rather
            // than at the top level.
            row = ConditionsAssetViewModel.get(conditions).items.currentItems()
                .flatMap { if (it is AssetInfoGroup) it.children else listOf(it) }
                .filterIsInstance<AssetConditionItem>().firstOrNull { it.title == title }
            if (row == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        // Forgets this test's answer, so later tests ask the server again.
        ServerRequest.forget("get-instruments")
        // 0.0123, the candle's close and also the midpoint of its bid and ask, is expected as
        // 123.0.
        assertEquals("123.0", row?.value)
    }
}

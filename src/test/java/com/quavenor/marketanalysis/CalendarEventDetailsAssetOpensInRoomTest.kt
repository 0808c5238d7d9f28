/*
 * Follows one calendar event from the market analysis list, through its details, into the trade
 * room. With the forex feature on, the test stores two forex assets and opens market analysis by
 * deep link. It answers the event list, taps the event row, answers the event info and taps the
 * single asset row shown. Text views are found by walking the view tree with a local recursive
 * helper, because rows are matched only by their text. The finally block forgets both request
 * names, opens a digital asset so the tab helper moves off asset 101, and clears the feature
 * store.
 */
package com.quavenor.marketanalysis

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.forexcalendar.detail.ForexCalendarDetailFragment
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The details of an economic calendar event list the forex assets it concerns; a tap on one opens it in the trade room. */
@RunWith(RobolectricTestRunner::class)
class CalendarEventDetailsAssetOpensInRoomTest {

    @Test
    fun eventAssetRowOpensTheAsset() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("forex", Feature("forex", "enabled", null, null)) })
        // Both request names are forgotten and dropped before the room is built, so the events and
        // info requests that follow start from nothing held.
        listOf("get-calendar-events", "get-calendar-event-info").forEach { ServerRequest.forget(it); dropRequests(it) }
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // blockingAwait waits for each insert to finish. Assets 101 and 102 are both stored,
            // but the event's active_ids name only 101, so the details must list one asset and not
            // two.
            AssetRepository.insertAsset(Asset(101, InstrumentType.FOREX_INSTRUMENT, name = "EUR/USD")).blockingAwait()
            AssetRepository.insertAsset(Asset(102, InstrumentType.FOREX_INSTRUMENT, name = "USD/JPY")).blockingAwait()
            val trade = checkNotNull(room.tradeFragment())
            trade.deepLinkManager.post(OpenMarketAnalysis)
            // Idling here lets the deep link open the screen and send its events request before
            // the answer is given.
            ShadowLooper.idleMainLooper()
            answerRequest("get-calendar-events", """{"events":[{"id":7,"time":1766160000000,"active_ids":[101],"header":"Nonfarm Payrolls"}]}""")
            ShadowLooper.idleMainLooper()
            val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
            // Collects every TextView under the view, depth first. A group is only descended into,
            // and any other view is kept only when it is a TextView.
            fun rows(view: View): List<TextView> =
                if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
            val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
            // single fails unless exactly one text equals the event header.
            rows(analysis.binding.pager).single { it.text.toString() == "Nonfarm Payrolls" }.performClick()
            ShadowLooper.idleMainLooper()
            answerRequest("get-calendar-event-info", """{"events":[{"id":7,"time":1766160000000,"active_ids":[101],"header":"Nonfarm Payrolls","details":"Jobs added in the month"}]}""")

            val details = panel.childFragmentManager.fragments.filterIsInstance<ForexCalendarDetailFragment>().single()
            // Waits up to 5 s, sleeping 20 ms and idling the looper each round, until some detail
            // text contains a slash, the form both stored asset names have.
            val deadline = System.currentTimeMillis() + 5_000L
            var names = emptyList<String>()
            while (names.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
                names = rows(details.requireView()).map { it.text.toString() }.filter { it.contains('/') }
            }
            assertEquals(listOf("EUR/USD"), names)
            rows(details.requireView()).single { it.text.toString() == "EUR/USD" }.performClick()
            ShadowLooper.idleMainLooper()
            // The tap must make asset 101 the tab helper's current asset, typed as a forex
            // instrument.
            assertEquals(101, TabHelper.getInstance().currentAsset()?.assetId)
            assertEquals(InstrumentType.FOREX_INSTRUMENT, TabHelper.getInstance().currentAsset()?.instrumentType)
        } finally {
            listOf("get-calendar-events", "get-calendar-event-info").forEach { ServerRequest.forget(it) }
            // Opening asset 1 as a digital instrument moves the tab helper off the forex asset
            // this test chose.
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
            features.clear()
        }
    }
}

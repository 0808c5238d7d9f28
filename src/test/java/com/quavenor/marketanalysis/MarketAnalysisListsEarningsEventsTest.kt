/*
 * With the earnings calendar feature on, opens market analysis by deep link. It then answers, in
 * order, the first earnings events page, the underlying asset list and an empty newer page. The
 * earnings fragment's RecyclerView is measured and laid out in a loop until its children read as
 * the day header followed by the two asset names, in answered order. The finally block clears the
 * feature store, resets the CFD assets once more and forgets the underlying list request.
 */
package com.quavenor.marketanalysis

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.earningscalendar.EarningsCalendarFragment
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** With the earnings tab offered ("earnings-calendar"), the market analysis screen's earnings tab lists the server's earnings events under their days, each with its asset. */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisListsEarningsEventsTest {

    @Test
    fun earningsTabListsTheServersEvents() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("earnings-calendar", Feature("earnings-calendar", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Runs after setup, so the CFD assets are cleared just before the deep link is posted.
            AssetRepository.delegate.reset(InstrumentType.CFD_INSTRUMENT) // the calendar asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenMarketAnalysis)
            ShadowLooper.idleMainLooper()

            // Both events share one time, so they fall under a single day header.
            val time = 1766160000000L
            // The active_id values 2301 and 2302 must match the assetId values in the underlying
            // list answer for each row to get its name.
            answerRequest("get-earnings-calendar-events", """{"events":[{"id":31,"time":$time,"active_id":2301},{"id":32,"time":$time,"active_id":2302}]}""")
            answerRequest("get-underlying-list", """{"assets":[{"assetId":2301,"instrumentType":"CFD_INSTRUMENT","name":"Apple"},""" +
                """{"assetId":2302,"instrumentType":"CFD_INSTRUMENT","name":"Tesla"}]}""")
            answerRequest("get-earnings-calendar-events", """{"events":[]}""") // the newer page, asked after the first

            val panel = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
            val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
            val list = analysis.childFragmentManager.findFragmentByTag(EarningsCalendarFragment.TAG)!!.requireView() as RecyclerView
            // The expected header text is produced by formatDateDay from the same time rather than
            // written out by hand.
            val expected = listOf(EarningsCalendarViewModel.formatDateDay(time), "Apple", "Tesla")
            val deadline = System.currentTimeMillis() + 8_000L
            var rows = emptyList<String>()
            // Polls for up to 8 s, sleeping 20 ms per round, until the row texts equal the
            // expected list exactly.
            while (rows != expected && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
                // measure(0, 0) passes an UNSPECIFIED spec in both directions. The layout of 1000
                // by 4000 gives the RecyclerView room to lay out all three child views.
                list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                // Each child is cast to TextView, so a row view of any other kind fails the cast.
                rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            }
            assertEquals(expected, rows)
        } finally {
            features.clear()
            AssetRepository.delegate.reset(InstrumentType.CFD_INSTRUMENT)
            ServerRequest.forget("get-underlying-list") // a later list asks the server again, not this answer
        }
    }
}

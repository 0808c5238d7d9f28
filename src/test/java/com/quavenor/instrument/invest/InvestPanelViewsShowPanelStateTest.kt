/*
 * With the "invest" feature on, opens invest asset 3111 and takes the InvestDelegate's only view
 * as an InvestRightPanel. It polls for up to 5 s until that view has a state, and the state must
 * be OVERVIEW. The finally block clears the features and closes the asset's tabs.
 */
package com.quavenor.instrument.invest

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import investpanel.InvestRightPanel
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** An invest asset's tab opens its right panel, whose view shows the panel's state: the asset's overview. */
@RunWith(RobolectricTestRunner::class)
class InvestPanelViewsShowPanelStateTest {

    @Test
    fun panelViewShowsOverview() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Loading "invest" before the activity is built means the tab opened below is set up with
        // the feature on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("invest", Feature("invest", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            tapAssetInList(room, """{"assetId":3111,"instrumentType":"INVEST_INSTRUMENT","name":"NVDA"}""")
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // single() requires the delegate to expose exactly one view, and the cast requires it
            // to be an InvestRightPanel.
            val view = (instrument.delegate as InvestDelegate).views.single() as InvestRightPanel
            val end = System.currentTimeMillis() + 5_000
            // The loop stops at the first non-null state, so any other state fails the assertion
            // instead of being waited past; a 20 ms sleep comes before each looper pass.
            while (view.state == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            assertEquals(InvestRightPanelState.OVERVIEW, view.state)
        } finally {
            features.clear()
            // Closes every tab opened for asset 3111.
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 3111 }.forEach { closeTab(it.tabId()) } }
        }
    }
}

package com.quavenor.leaderboard.ui.trade_room

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenLeaderboard
import com.quavenor.fragment.leftpanel.LeftPanelSection
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A leaderboard deep link that reaches the trade room, while the feature is on, opens the leaderboard in the room's left panel. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensLeaderboardTest {

    @Test
    fun deepLinkOpensTheLeaderboard() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("leaderboard", Feature("leaderboard", "enabled", null, null)) })
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenLeaderboard)
        ShadowLooper.idleMainLooper()

        val panel = LeftPanelViewModel[room]
        assertEquals(LeftPanelSection.LEADERBOARD, panel.selectedSection)
        assertEquals(true, panel.isOpen.value)
    }
}

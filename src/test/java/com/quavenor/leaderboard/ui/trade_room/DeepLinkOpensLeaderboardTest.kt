/*
 * Drives the trade room activity under Robolectric and checks what the leaderboard deep link does
 * to the left panel. Each test first turns the leaderboard feature on in the app's feature store,
 * then builds the activity and posts OpenLeaderboard to the trade fragment's deep link manager.
 * The second test also signs in an account and answers the two leaderboard requests before posting
 * the link. It then reads the row that the leaderboard view model puts in its open event. Each
 * test closes the benefits popup at its end, and the second restores the empty account in a
 * finally block whatever the outcome.
 */
package com.quavenor.leaderboard.ui.trade_room

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenLeaderboard
import com.quavenor.fragment.leftpanel.LeftPanelSection
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.leaderboard.ui.left_menu.benefits.info.awaitBenefitsInfo
import com.quavenor.leaderboard.ui.left_menu.benefits.info.closeBenefitsInfo
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A leaderboard deep link that reaches the trade room, while the feature is on, opens the leaderboard in the room's left panel
 * (and its benefits popup over the room, which the user closes).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensLeaderboardTest {

    @Test
    fun deepLinkOpensTheLeaderboard() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("leaderboard", Feature("leaderboard", "enabled", null, null)) })
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        val trade = checkNotNull(room.tradeFragment())

        // The link is posted only after setup() has taken the activity through resume, so the
        // trade fragment already exists to take it.
        trade.deepLinkManager.post(OpenLeaderboard)
        awaitBenefitsInfo(room)

        // The panel model is got by indexing LeftPanelViewModel with this activity. Its selected
        // section must be LEADERBOARD and its isOpen value true.
        val panel = LeftPanelViewModel[room]
        assertEquals(LeftPanelSection.LEADERBOARD, panel.selectedSection)
        assertEquals(true, panel.isOpen.value)
        closeBenefitsInfo(controller)
    }

    /** The board is the server's: with the user among its top rows, the link opens it at the user's row. */
    @Test
    fun deepLinkOpensTheLeaderboardAtTheUsersRow() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("leaderboard", Feature("leaderboard", "enabled", null, null)) })
        // Both leaderboard request names are forgotten and dropped before the room is built, so
        // nothing held for them from elsewhere is still there when the room asks.
        for (name in listOf("get-leaderboard-user-info", "get-leaderboard-top-positions")) {
            ServerRequest.forget(name)
            dropRequests(name)
        }
        // Id 7044 equals the user_id in the answered user info and the userId of the second top
        // row. The expected row 2 rests on this match.
        CoreApp.setAccount(IQAccount(userId = 7044L))
        try {
            val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
            val room = controller.get()
            val trade = checkNotNull(room.tradeFragment())
            answerRequest("get-leaderboard-user-info", """{"result":{"users":{"0":{"user_id":7044,"place":2,"profit":913.5}}}}""")
            answerRequest("get-leaderboard-top-positions",
                """[{"position":1,"userId":5100,"userName":"Ines K.","countryId":94,"profit":1480.0},{"position":2,"userId":7044,"userName":"Tom B.","countryId":94,"profit":913.5}]""")
            val model = LeaderboardViewModelProvider.get(trade)
            // Polls up to 100 times, idling the main looper and then sleeping 20 ms, so the wait
            // is about 2 s at most, until positionData holds a value. The loop itself never fails
            // on timeout; the assertions below do.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                if (model.positionData.value != null) break
                Thread.sleep(20)
            }

            // The link is posted only once the board has loaded, so the open event can carry the
            // user's row rather than nothing.
            trade.deepLinkManager.post(OpenLeaderboard)
            awaitBenefitsInfo(room)

            assertEquals(LeftPanelSection.LEADERBOARD, LeftPanelViewModel[room].selectedSection)
            // checkNotNull fails the test if the link left no open event. The row must be place 2
            // with profit 913.5, and the 0.0 delta allows no rounding at all.
            val row = checkNotNull(model.openLeaderboardEvent.value)
            assertEquals(2, row.position)
            assertEquals(913.5, row.profit, 0.0)
            closeBenefitsInfo(controller)
        } finally {
            // Runs even when an assertion fails, so account 7044 does not stay signed in for
            // whatever runs next in this process.
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}

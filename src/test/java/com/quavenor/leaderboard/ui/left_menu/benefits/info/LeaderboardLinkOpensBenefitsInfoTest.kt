package com.quavenor.leaderboard.ui.left_menu.benefits.info

import android.os.Looper
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.FragmentActivity
import app.leaderboard.LeaderboardRoute
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenLeaderboard
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The leaderboard link that reaches the room shows the benefits popup, whose dialog composes its info screen. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardLinkOpensBenefitsInfoTest {

    @Test
    fun leaderboardLinkOpensTheBenefitsInfo() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("leaderboard", Feature("leaderboard", "enabled", null, null)) })
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()

        checkNotNull(controller.get().tradeFragment()).deepLinkManager.post(OpenLeaderboard)
        val dialog = awaitBenefitsInfo(controller.get())

        assertEquals(listOf(LeaderboardRoute.BENEFITS_INFO, LeaderboardRoute.BENEFITS_DETAILS).map { it.toString() },
            dialog.graph.destinations.map { it.route })
        closeBenefitsInfo(controller)
    }
}

/**
 * Runs the room's main looper until the benefits dialog has composed its info screen (its view is
 * attached). Until its model has the board's benefits, the screen shows its loading indicator, an
 * endless animation, so the looper is stepped: it is not idle while the indicator is up.
 */
fun awaitBenefitsInfo(room: FragmentActivity): LeaderboardBenefitsInfoDialog {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(20_000) {
        room.supportFragmentManager.fragments.filterIsInstance<LeaderboardBenefitsInfoDialog>()
            .firstOrNull { it.view?.isAttachedToWindow == true }?.let { return it }
        looper.runOneTask()
    }
    throw AssertionError("The benefits dialog did not open")
}

/**
 * The user closes the benefits dialog (its composition ends, and the app-wide popup queue is free
 * again) and leaves the room, so that no room of this test shows the next test's popups; what the
 * main looper still holds is run, so that the next test's compositions hear of their state changes.
 */
fun closeBenefitsInfo(controller: ActivityController<out FragmentActivity>) {
    val manager = controller.get().supportFragmentManager
    manager.beginTransaction().apply { manager.fragments.filterIsInstance<LeaderboardBenefitsInfoDialog>().forEach { remove(it) } }.commitNow()
    PopupRepositoryImpl.instance.dismissCurrentDialog()
    controller.pause().stop().destroy()
    settle()
}

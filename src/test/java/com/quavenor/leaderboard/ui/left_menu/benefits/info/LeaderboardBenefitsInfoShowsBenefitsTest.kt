package com.quavenor.leaderboard.ui.left_menu.benefits.info

import android.os.Looper
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import benefits.BenefitsState
import com.google.gson.JsonParser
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

/**
 * With the benefits feature on for the board the leaderboard link opens, the benefits popup's info
 * screen leaves its loading for the benefits' text (the string its params name).
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardBenefitsInfoShowsBenefitsTest {

    @Test
    fun benefitsInfoShowsTheBoardsBenefits() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(benefitsFeatures())
        try {
            val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
            checkNotNull(controller.get().tradeFragment()).deepLinkManager.post(OpenLeaderboard)
            val dialog = awaitBenefitsInfo(controller.get())

            val state = awaitValue { runCatching { ViewModelProvider(dialog)[LeaderboardBenefitsRootViewModel::class.java] }.getOrNull()?.rootState?.value }
            assertEquals(BenefitsState(true, "Prize fund"), state.benefits)
            closeBenefitsInfo(controller)
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
            settle()
        }
    }
}

/** The leaderboard on, and its benefits feature, whose params name the text of the benefits and apply to every board. */
fun benefitsFeatures() = SnapshotStateMap<String, Feature>().apply {
    put("leaderboard", Feature("leaderboard", "enabled", null, null))
    put("leaderboard-benefits", Feature("leaderboard-benefits", "enabled", JsonParser.parseString("""{"textKey":"tournament_details_prize_fund"}"""), null))
}

/**
 * Runs what the main looper holds (such as the Compose state changes that its recomposer is yet to
 * hear of), so that no later test's composition waits for them; bounded, in case a dialog is still up.
 */
fun settle() {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(20_000) { if (looper.isIdle) return else looper.runOneTask() }
}

/** Steps the main looper (never idle while the benefits dialog is up) until [value] gives one. */
fun <T> awaitValue(value: () -> T?): T {
    repeat(20_000) {
        value()?.let { return it }
        shadowOf(Looper.getMainLooper()).runOneTask()
    }
    throw AssertionError("nothing came")
}

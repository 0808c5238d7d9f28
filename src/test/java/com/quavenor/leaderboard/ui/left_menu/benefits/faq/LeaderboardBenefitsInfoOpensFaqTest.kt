/*
 * Loads the leaderboard and benefits features into the app's feature store, opens LanteRelActivity
 * and posts OpenLeaderboard. It then waits for the benefits info dialog and for its root view
 * model to hold a state. Taps on composed text move the dialog's flow route: the cancel string's
 * text leads to BENEFITS_DETAILS, and the ok string's text leads back to BENEFITS_INFO.
 * closeBenefitsInfo closes the dialog and the room. In finally, the feature store is emptied and
 * the looper settled, so later tests see no benefits feature.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import app.leaderboard.LeaderboardRoute
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenLeaderboard
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.leaderboard.ui.left_menu.benefits.info.LeaderboardBenefitsRootViewModel
import com.quavenor.leaderboard.ui.left_menu.benefits.info.awaitBenefitsInfo
import com.quavenor.leaderboard.ui.left_menu.benefits.info.awaitValue
import com.quavenor.leaderboard.ui.left_menu.benefits.info.benefitsFeatures
import com.quavenor.leaderboard.ui.left_menu.benefits.info.closeBenefitsInfo
import com.quavenor.leaderboard.ui.left_menu.benefits.info.settle
import com.quavenor.service.tapComposedText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tap on the benefits info screen's second button opens the benefits' FAQ, whose button goes back to the info. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardBenefitsInfoOpensFaqTest {

    @Test
    fun benefitsInfoOpensItsFaq() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(benefitsFeatures())
        try {
            val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
            checkNotNull(controller.get().tradeFragment()).deepLinkManager.post(OpenLeaderboard)
            val dialog = awaitBenefitsInfo(controller.get())
            // Waits until rootState is non-null, since the info screen shows its loading first.
            // runCatching turns a view model lookup that throws into null, and the value found is
            // not used.
            awaitValue { runCatching { ViewModelProvider(dialog)[LeaderboardBenefitsRootViewModel::class.java] }.getOrNull()?.takeIf { it.rootState.value != null } }

            // Buttons are found by their shown text, so the labels tapped are the platform's
            // cancel and ok strings.
            tapComposedText(dialog.requireView(), RuntimeEnvironment.getApplication().getString(android.R.string.cancel))
            // The route is compared in string form, as flow.route.value holds it.
            assertEquals(LeaderboardRoute.BENEFITS_DETAILS.toString(), dialog.flow.route.value)
            tapComposedText(dialog.requireView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok))
            assertEquals(LeaderboardRoute.BENEFITS_INFO.toString(), dialog.flow.route.value)
            closeBenefitsInfo(controller)
        } finally {
            // An empty map replaces the loaded features. settle then runs what the main looper
            // still holds, bounded, so the next test's composition is not left waiting.
            features.load(SnapshotStateMap<String, Feature>())
            settle()
        }
    }
}

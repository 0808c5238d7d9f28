/*
 * Takes the application's feature store and opens the trade room with no warning fragment present.
 * It then loads the trade-room-warning feature as enabled and expects a WarningDialogFragment
 * under its tag. Next it clears the store and expects the fragment to be gone. The finally block
 * clears the store again, so the enabled feature does not outlive the test even when an assertion
 * fails.
 */
package app.warning

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The server turning the room's warning feature on shows the warning over the trade room; turning it off hides it. */
@RunWith(RobolectricTestRunner::class)
class WarningFeatureShowsWarningOverRoomTest {

    @Test
    fun featureShowsAndHidesTheWarning() {
        // The store comes from the application's core component and is held for the whole test,
        // including the finally block.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // Sets the baseline: without the feature, no fragment has the warning's tag.
            assertNull(room.supportFragmentManager.findFragmentByTag(WarningDialogFragment.TAG))

            features.load(SnapshotStateMap<String, Feature>().apply { put("trade-room-warning", Feature("trade-room-warning", "enabled", null, null)) })
            // Idling lets the room react to the store change and commit the dialog.
            ShadowLooper.idleMainLooper()
            assertNotNull(room.supportFragmentManager.findFragmentByTag(WarningDialogFragment.TAG))

            // Clearing removes the feature again, which must take the dialog away.
            features.clear()
            ShadowLooper.idleMainLooper()
            assertNull(room.supportFragmentManager.findFragmentByTag(WarningDialogFragment.TAG))
        } finally {
            features.clear()
        }
    }
}

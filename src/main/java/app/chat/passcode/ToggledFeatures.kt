/*
 * Loads features into a FeatureStore or clears it, then feeds the toggles their own current
 * values. Both operations work only under a debug config.
 */
package app.chat.passcode

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.config.Config
import com.quavenor.core.features.backdoor.ChangeTestInProductionException
import app.toggles.providers.FeatureToggles

class ToggledFeatures(
    val delegate: FeatureStore,
    val toggles: FeatureToggles,
    val config: Config
): FeatureSource {
    override fun load(features: SnapshotStateMap<*, *>) {
        // In a non-debug config the call throws before the store or toggles change.
        if (!config.isDebug()) throw ChangeTestInProductionException()
        delegate.load(features)
        // Re-applies the current toggle values with true after the store has changed.
        toggles.update(toggles.values, true)
    }

    override fun reset() {
        // reset uses the same debug guard before clearing.
        if (!config.isDebug()) throw ChangeTestInProductionException()
        delegate.clear()
        toggles.update(toggles.values, true)
    }
}

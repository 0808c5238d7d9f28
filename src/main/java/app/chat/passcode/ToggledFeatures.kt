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
    /**
     * The store is filled before the toggles are refreshed, so the refresh sees the new features.
     */
    override fun load(features: SnapshotStateMap<*, *>) {
        delegate.load(features)
        toggles.update(toggles.values, true)
        // In a non-debug config the call ends by throwing, but only after the store and toggles
        // have already changed.
        if (!config.isDebug()) throw ChangeTestInProductionException()
    }

    /**
     * Mirrors load: the store is emptied, then every current toggle value is re-applied.
     */
    override fun reset() {
        delegate.clear()
        toggles.update(toggles.values, true)
        if (!config.isDebug()) throw ChangeTestInProductionException()
    }
}

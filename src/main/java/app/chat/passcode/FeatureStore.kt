/*
 * Feature registry that can also load features from a snapshot map, and clear them.
 */
package app.chat.passcode

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.features.FeatureRegistry

interface FeatureStore : FeatureRegistry {
    fun load(features: SnapshotStateMap<*, *>)
    fun clear()
}

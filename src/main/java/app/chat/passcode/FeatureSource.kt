/*
 * Contract for loading features from a snapshot state map and resetting them.
 */
package app.chat.passcode

import androidx.compose.runtime.snapshots.SnapshotStateMap

interface FeatureSource {
    fun load(features: SnapshotStateMap<*, *>)
    fun reset()
}

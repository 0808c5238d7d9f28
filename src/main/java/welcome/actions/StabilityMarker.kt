/*
 * An empty class that carries only the Compose stability annotation.
 */
package welcome.actions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StabilityMarker

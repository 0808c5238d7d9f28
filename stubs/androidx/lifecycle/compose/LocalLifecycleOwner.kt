// Stand-in for androidx.lifecycle:lifecycle-runtime-compose's LocalLifecycleOwner (not served here).
package androidx.lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** The LifecycleOwner of the composition; whoever hosts the composition provides it. */
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }

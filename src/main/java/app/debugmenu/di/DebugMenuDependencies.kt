/*
 * Holds the two providers that the debug menu's view-model factories read when they build their
 * view models.
 */
package app.debugmenu.di

import app.mapping.ScreenModelProvider
import com.quavenor.debugmenu.debugmenu.feature.FeatureDebugMenuProvider
import sandbox.SandboxViewModel

class DebugMenuDependencies(
    val debugMenuViewModel: DebugMenuProvider,
    val featureViewModel: FeatureDebugMenuProvider,
) {
    init {
        val parametersViewModel = ScreenModelProvider.Default
        val sandboxViewModel = SandboxViewModel.Default
    }
}

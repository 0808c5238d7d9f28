/*
 * Adapts DebugMenuProvider to ViewModelProvider.Factory, so the lifecycle library creates the
 * debug menu view model with the visibility flag fixed at construction.
 */
package app.debugmenu.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DebugMenuViewModelFactory(
    private val dependencies: DebugMenuDependencies,
    private val debugMenuVisible: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return dependencies.debugMenuViewModel.create(debugMenuVisible) as T
    }
}

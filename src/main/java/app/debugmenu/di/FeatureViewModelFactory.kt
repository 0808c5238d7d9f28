/*
 * Lets ViewModelProvider create view models; whatever class is requested, it returns a new
 * FeatureViewModel cast to that type.
 */
package app.debugmenu.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sandbox.FeatureViewModel

class FeatureViewModelFactory(
    private val dependencies: DebugMenuDependencies,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeatureViewModel() as T
    }
}

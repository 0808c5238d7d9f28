/*
 * Returns a new ScopedViewModel whatever class is asked for, so callers must ask for
 * ScopedViewModel itself.
 */
package viewmodelscope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the [ScopedViewModel] of [module]'s owner. */
class ScopedViewModelFactory(val module: ViewModelScopeModule) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScopedViewModel() as T
}

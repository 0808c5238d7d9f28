/*
 * Builds a SelectorMenuViewModel from the module's params whenever the view model provider asks
 * for one.
 */
package selectormenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the [SelectorMenuViewModel] for [module]'s params. */
class SelectorMenuViewModelFactory(private val module: SelectorMenuModule) : ViewModelProvider.Factory {
    /**
     * Every modelClass gets this same object; the cast to T goes unchecked because of type
     * erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectorMenuViewModel(module.params) as T
}

/*
 * Makes, for any requested class, a holder wrapping the one phone selection model given.
 */
package phoneselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel

/** Makes the [PhoneSelectionHolderViewModel] that wraps [viewModel]. */
class PhoneSelectionViewModelFactory(private val viewModel: PhoneSelectionViewModel) : ViewModelProvider.Factory {
    /**
     * The cast holds only when PhoneSelectionHolderViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PhoneSelectionHolderViewModel(viewModel) as T
}

package promofactories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputViewModel

/**
 * Gives [fragment]'s promocode input model, kept in the fragment's store (made on the first call,
 * with the deposit selection of the flow the fragment is in). [kind] tags the call site.
 */
class PromocodeViewModelFactory(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        ViewModelProvider(fragment.viewModelStore, Factory(fragment)).get(PromocodeInputViewModel::class.java)

    private class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PromocodeInputViewModel(DepositSelectionViewModel.create(fragment)) as T
    }
}

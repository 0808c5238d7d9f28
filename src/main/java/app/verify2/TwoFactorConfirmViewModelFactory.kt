/*
 * Ignores modelClass and returns the provider's instance, cast unchecked to T, so a wrong type
 * fails only where the caller uses it.
 */
package app.verify2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.InstanceProvider

class TwoFactorConfirmViewModelFactory(val provider: InstanceProvider<*>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = provider.get()
        return viewModel as T
    }
}

/*
 * Asks the provider for a model on each create and checks its class before returning it.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Makes a screen's one view model through [provider]. */
class ProviderViewModelFactory(private val provider: Provider<out ViewModel>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = provider.get()
        // A wrong class throws IllegalArgumentException here instead of a later ClassCastException
        // at the caller.
        require(modelClass.isInstance(model)) { "The provider makes ${model.javaClass.name}, not ${modelClass.name}" }
        return model as T
    }
}

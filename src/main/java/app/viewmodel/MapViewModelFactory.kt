package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the view models of a screen from a map of providers by view model class, which [fill]
 * puts in once, when the factory is made. A class without a provider in the map fails.
 */
open class MapViewModelFactory(fill: (MutableMap<Any, Any>) -> Any?) : ViewModelProvider.Factory {

    /** The providers (each a javax.inject.Provider) by the class of the view model they make. */
    val providers: Map<Any, Any> = LinkedHashMap<Any, Any>().also { fill(it) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass] as javax.inject.Provider<*>?
            ?: throw IllegalArgumentException("No view model provider for $modelClass")
        return provider.get() as T
    }
}

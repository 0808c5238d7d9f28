package viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds view models from providers kept by view model class. [fill] puts the providers into the
 * map, once, on the first request; a class without a provider of its own takes the provider of
 * a subclass.
 */
open class ProvidersMapFactory(private val fill: (MutableMap<Class<*>, Any>) -> Unit) : ViewModelProvider.Factory {

    private val providers: Map<Class<*>, Any> by lazy { HashMap<Class<*>, Any>().also(fill) }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model provider for ${modelClass.name}")
        return modelClass.cast((provider as Provider<*>).get())!!
    }
}

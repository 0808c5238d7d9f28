package app.tournaments.navigation

import app.inject.InstanceProvider

/**
 * The form in which the cash-out component passes a plain (memoized) provider: what a
 * [ScopedProviderFactory] over it makes, as a provider the component can memoize.
 */
fun ScopedProviderFactory(provider: javax.inject.Provider<*>, index: Int): dagger.internal.Provider<Any?> {
    // The class's own provider type (app.inject.InstanceProvider, not a javax.inject.Provider), so
    // that this calls the class and not this function again.
    val factory = ScopedProviderFactory(object : InstanceProvider<Any?> {
        override fun get(): Any? = provider.get()
    }, index)
    return dagger.internal.Provider { factory.get() }
}

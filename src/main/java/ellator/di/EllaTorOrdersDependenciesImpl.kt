/*
 * Serves the feature's dependency set lazily: the initializer, given this object, runs once on the
 * first get() because Kotlin's default lazy is synchronized, and later calls return the same
 * instance.
 */
package ellator.di

import providers.LazyProvider
import app.featureclient.FeatureClientProvider

class EllaTorOrdersDependenciesImpl(
    val coreDeps: LazyProvider<*>,
    val assetDeps: LazyProvider<*>,
    val popupsDeps: LazyProvider<*>,
    val instrumentDeps: LazyProvider<*>
) : FeatureClientProvider {
    val dependencies: Lazy<EllaTorOrdersDependencies> = lazy(EllaTorOrdersDependenciesInitializer(this))

    override fun get(): Any {
        return dependencies.value
    }
}

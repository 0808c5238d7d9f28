/*
 * Fetches the feature's dependencies from the component's provider map and throws
 * IllegalStateException with the class name when no provider is registered under that key.
 */
package ellator.di

import app.featureclient.FeatureClientProvider
import v3.AppComponent

fun AppComponent.getEllaTorOrdersDependencies(): EllaTorOrdersDependencies {
    val provider = featureClientProviders()[EllaTorOrdersDependencies::class.java] as FeatureClientProvider?
        ?: throw IllegalStateException("No dependency found for ${EllaTorOrdersDependencies::class.java}")
    return provider.get() as EllaTorOrdersDependencies
}

package app.featureclient

import v3.AppComponent

/**
 * The dependencies of type [type] that the app component keeps for a feature; fails fast when the
 * app registered none, as [ellator.di.getEllaTorOrdersDependencies] does.
 */
fun <T> AppComponent.featureDependencies(type: Class<T>): T {
    val provider = featureClientProviders()[type]
        ?: throw IllegalStateException("No dependency found for $type")
    return type.cast(provider.get())
}

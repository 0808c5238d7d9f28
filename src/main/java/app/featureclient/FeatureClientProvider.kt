package app.featureclient

/**
 * Hands out the dependencies a feature takes from the host app; the app component keeps one per
 * dependencies interface, keyed by that interface's class.
 */
interface FeatureClientProvider {
    fun get(): Any
}

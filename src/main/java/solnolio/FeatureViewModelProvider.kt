package solnolio

/**
 * Gives, on each get(), what a feature's view model is built from: the feature's shared part
 * ([commonComponent]); the mapper, options and client providers are kept for the view model.
 */
class FeatureViewModelProvider(
    @JvmField val commonComponent: javax.inject.Provider<*>,
    @JvmField val mapperProvider: javax.inject.Provider<*>,
    @JvmField val optionsProvider: javax.inject.Provider<*>,
    @JvmField val cashoutProvider: javax.inject.Provider<*>,
    @JvmField val clientProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = commonComponent.get()
}

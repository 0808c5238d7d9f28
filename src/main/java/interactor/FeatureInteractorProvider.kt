package interactor

/**
 * Gives, on each get(), a feature's interactor: the repository that [stateProvider] keeps, which
 * the feature's use cases run on. The other providers are the feature's shared part, options,
 * mapper and request client, kept for its users.
 */
class FeatureInteractorProvider(
    @JvmField val commonComponent: javax.inject.Provider<*>,
    @JvmField val optionsProvider: javax.inject.Provider<*>,
    @JvmField val stateProvider: javax.inject.Provider<*>,
    @JvmField val mapperProvider: javax.inject.Provider<*>,
    @JvmField val clientProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = stateProvider.get()
}

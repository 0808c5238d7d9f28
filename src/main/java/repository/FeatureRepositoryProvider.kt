package repository

/**
 * Gives, on each get(), a feature's repository: the one [stateProvider] keeps. [commonComponent]
 * and [clientProvider] are the feature's shared part and request client, kept for its users.
 */
class FeatureRepositoryProvider(
    @JvmField val commonComponent: javax.inject.Provider<*>,
    @JvmField val stateProvider: javax.inject.Provider<*>,
    @JvmField val clientProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = stateProvider.get()
}

package router

/** Gives, on each get(), a feature's router: the navigator that [actionProvider] gives. */
class FeatureRouterProvider(
    @JvmField val commonComponent: javax.inject.Provider<*>,
    @JvmField val actionProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = actionProvider.get()
}

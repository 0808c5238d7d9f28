package bf

/**
 * The providers of the option module's dependencies. Each reads its value from [source] again on
 * every get; none keeps it.
 */
class OptionModuleProviders {

    /** The pre-instantiator of the features. */
    class PreInstantiatorProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The cache of the active tab. */
    class CacheActiveTabProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The flow of the current tab's name. */
    class CurrentTabNameFlowProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The router of the features. */
    class FeatureRouterProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }
}

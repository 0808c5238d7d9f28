package db

/**
 * The providers of the tabs module's dependencies. Each reads its value from [source] again on
 * every get; none keeps it.
 */
class TabsModuleProviders {

    /** The common settings. */
    class SettingsProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The storage of the feature tabs. */
    class TabsStorageProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The flow that tells whether the app is online. */
    class IsOnlineFlowProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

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

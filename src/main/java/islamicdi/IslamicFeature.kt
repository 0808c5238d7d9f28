package islamicdi

/** The islamic account feature as its component builds it: the providers of its parts. */
class IslamicFeature(
    @JvmField val repositoryProvider: javax.inject.Provider<*>,
    @JvmField val interactorProvider: javax.inject.Provider<*>,
    @JvmField val viewModelProvider: javax.inject.Provider<*>,
    @JvmField val settingsProvider: javax.inject.Provider<*>,
    @JvmField val routerProvider: javax.inject.Provider<*>,
    @JvmField val braintreeClientProvider: javax.inject.Provider<*>
)

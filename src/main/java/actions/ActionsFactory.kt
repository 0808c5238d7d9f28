package actions

/**
 * Makes, on each get(), the promo centre's actions: what they act on, read from the six
 * providers then.
 */
class ActionsFactory(
    @JvmField val cashboxProvider: javax.inject.Provider<*>,
    @JvmField val routerProvider: javax.inject.Provider<*>,
    @JvmField val analyticsProvider: javax.inject.Provider<*>,
    @JvmField val balanceProvider: javax.inject.Provider<*>,
    @JvmField val deviceInfoProvider: javax.inject.Provider<*>,
    @JvmField val depositNavigationProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<ActionsFactory.Actions> {

    override fun get(): Actions = Actions(
        cashboxProvider.get(), routerProvider.get(), analyticsProvider.get(),
        balanceProvider.get(), deviceInfoProvider.get(), depositNavigationProvider.get()
    )

    /** The objects the promo centre's actions act on. */
    class Actions(
        @JvmField val cashbox: Any?,
        @JvmField val router: Any?,
        @JvmField val analytics: Any?,
        @JvmField val balance: Any?,
        @JvmField val deviceInfo: Any?,
        @JvmField val depositNavigation: Any?
    )
}

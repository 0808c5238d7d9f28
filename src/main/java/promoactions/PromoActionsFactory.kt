package promoactions

/** Makes, on each get(), the promo actions' parts: what its four providers give then. */
class PromoActionsFactory(
    @JvmField val restProvider: javax.inject.Provider<*>,
    @JvmField val localeProvider: javax.inject.Provider<*>,
    @JvmField val deviceInfoProvider: javax.inject.Provider<*>,
    @JvmField val actionsProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<PromoActionsFactory.Parts> {

    override fun get(): Parts = Parts(restProvider.get(), localeProvider.get(), deviceInfoProvider.get(), actionsProvider.get())

    /** What the promo actions are built from. */
    class Parts(
        @JvmField val requests: Any?,
        @JvmField val locale: Any?,
        @JvmField val deviceInfo: Any?,
        @JvmField val actions: Any?
    )
}

package promolist

/** Makes, on each get(), the promo list's parts: what its six providers give then. */
class PromoListFactory(
    @JvmField val repositoryProvider: javax.inject.Provider<*>,
    @JvmField val cashoutFeaturesProvider: javax.inject.Provider<*>,
    @JvmField val bannerProvider: javax.inject.Provider<*>,
    @JvmField val restProvider: javax.inject.Provider<*>,
    @JvmField val actionsProvider: javax.inject.Provider<*>,
    @JvmField val newYearThemeProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<PromoListFactory.Parts> {

    override fun get(): Parts = Parts(
        repositoryProvider.get(), cashoutFeaturesProvider.get(), bannerProvider.get(),
        restProvider.get(), actionsProvider.get(), newYearThemeProvider.get()
    )

    /** What the promo list is built from. */
    class Parts(
        @JvmField val repository: Any?,
        @JvmField val cashoutFeatures: Any?,
        @JvmField val banners: Any?,
        @JvmField val requests: Any?,
        @JvmField val actions: Any?,
        @JvmField val newYearTheme: Any?
    )
}

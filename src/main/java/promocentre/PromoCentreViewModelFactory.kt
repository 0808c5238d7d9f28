package promocentre

/**
 * What the promo centre's view models are made from: the centre's, the list's and the actions'
 * modules, each made once, when first asked.
 */
class PromoCentreViewModelFactory(
    @JvmField val promoCentreProvider: javax.inject.Provider<*>,
    @JvmField val promoListProvider: javax.inject.Provider<*>,
    @JvmField val promoActionsProvider: javax.inject.Provider<*>
) {
    fun promoCentre(): Any? = promoCentreProvider.get()
    fun promoList(): Any? = promoListProvider.get()
    fun promoActions(): Any? = promoActionsProvider.get()
}

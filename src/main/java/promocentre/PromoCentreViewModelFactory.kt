package promocentre

/**
 * What the promo centre's view models are made from: the centre's, the list's and the actions'
 * modules, each behind its provider.
 */
class PromoCentreViewModelFactory(
    @JvmField val promoCentreProvider: javax.inject.Provider<*>,
    @JvmField val promoListProvider: javax.inject.Provider<*>,
    @JvmField val promoActionsProvider: javax.inject.Provider<*>
)

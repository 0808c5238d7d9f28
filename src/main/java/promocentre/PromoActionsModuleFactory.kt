package promocentre

import promoactions.PromoActionsFactory

/** Gives the promo actions' module: the parts that [factory] makes. */
class PromoActionsModuleFactory(@JvmField val factory: PromoActionsFactory) : dagger.internal.Provider<PromoActionsFactory.Parts> {
    override fun get(): PromoActionsFactory.Parts = factory.get()
}

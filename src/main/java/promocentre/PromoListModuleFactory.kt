package promocentre

import promolist.PromoListFactory

/** Gives the promo list's module: the parts that [factory] makes. */
class PromoListModuleFactory(@JvmField val factory: PromoListFactory) : dagger.internal.Provider<PromoListFactory.Parts> {
    override fun get(): PromoListFactory.Parts = factory.get()
}

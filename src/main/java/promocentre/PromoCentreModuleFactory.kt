package promocentre

import promo.centre.ui.PromoCentreDependencies

/** Gives the promo centre's module: its [dependencies]. */
class PromoCentreModuleFactory(@JvmField val dependencies: PromoCentreDependencies) : dagger.internal.Provider<PromoCentreDependencies> {
    override fun get(): PromoCentreDependencies = dependencies
}

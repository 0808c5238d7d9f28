/*
 * Builds a PositionsRepository from the feature flags and the position and profit sources. get()
 * resolves the features provider at once but hands the position and profit providers on as
 * providers, not as their values.
 */
package app.di

import features.FeaturesProvider
import positions.PositionSource
import positions.PositionsRepository
import positions.ProfitsProvider
import providers.InstanceProvider

/** Makes the [PositionsRepository]. */
class PositionsRepositoryFactory(
    val module: AppModule,
    val features: InstanceProvider<FeaturesProvider>,
    val positionSource: InstanceProvider<PositionSource>,
    val profits: InstanceProvider<ProfitsProvider>,
) : InstanceProvider<PositionsRepository> {
    /**
     * features.get() runs on each call, and each call builds a new repository.
     */
    override fun get(): PositionsRepository = provide(module, features.get(), positionSource, profits)

    companion object {
        /** A new repository on each call. */
        @JvmStatic
        fun provide(
            module: AppModule,
            features: FeaturesProvider,
            positionSource: InstanceProvider<PositionSource>,
            profits: InstanceProvider<ProfitsProvider>,
        ): PositionsRepository = PositionsRepository(features, positionSource, profits)
    }
}

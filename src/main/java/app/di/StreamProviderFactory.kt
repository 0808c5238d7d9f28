package app.di

import app.positions.stream.PositionsStreamProvider
import app.positions.stream.StreamProvider
import providers.InstanceProvider

/** Hands out the positions' stream provider, [PositionsStreamProvider], as the app's [TradingProvider] of [module] gives it. */
class StreamProviderFactory(
    val module: AppModule,
) : InstanceProvider<StreamProvider> {
    override fun get(): StreamProvider = TradingProvider(module).get() as StreamProvider
}

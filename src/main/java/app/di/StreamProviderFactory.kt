package app.di

import app.positions.stream.PositionsStreamProvider
import app.positions.stream.StreamProvider
import providers.InstanceProvider

/** Hands out the positions' stream provider. */
class StreamProviderFactory(
    val module: AppModule,
) : InstanceProvider<StreamProvider> {
    override fun get(): StreamProvider = PositionsStreamProvider
}

package app.aldafen.cancel

import dagger.internal.Provider

/**
 * What the deposit bonus cancel dialog is built from: providers of its navigation holder, the
 * bonus data source, the bonus events and the balance mediator.
 */
class CancelDependencies(
    @JvmField val liveDataHolderProvider: Provider<*>,
    @JvmField val aldaFenApiProvider: Provider<*>,
    @JvmField val bonusEventsProvider: Provider<*>,
    @JvmField val balanceMediatorProvider: Provider<*>,
)

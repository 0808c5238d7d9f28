package app.aldafen.faq

import dagger.internal.Provider

/**
 * What the deposit bonus FAQ is built from: providers of the bonus data source, the balance
 * mediator, the bonus analytics and the FAQ's navigation holder.
 */
class FaqDependencies(
    @JvmField val aldaFenApiProvider: Provider<*>,
    @JvmField val balanceMediatorProvider: Provider<*>,
    @JvmField val bonusAnalyticsProvider: BonusAnalyticsProvider,
    @JvmField val liveDataHolderProvider: Provider<*>,
)

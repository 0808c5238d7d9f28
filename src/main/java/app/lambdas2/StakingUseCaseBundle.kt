package app.lambdas2

import javax.inject.Provider

/**
 * The staking flow's use cases as the staking component bundles them, each behind its provider
 * (the shared ones are kept by the component).
 */
class StakingUseCaseBundle(
    @JvmField val requestProvider: Provider<*>,
    @JvmField val yieldUseCaseProvider: Provider<*>,
    @JvmField val transferUseCaseProvider: Provider<*>,
    @JvmField val buttonStateProvider: Provider<*>,
    @JvmField val positionsUseCaseProvider: Provider<*>,
    @JvmField val availableBalanceProvider: Provider<*>,
    @JvmField val routerHolderProvider: Provider<*>,
    @JvmField val routerScopeProvider: Provider<*>,
    @JvmField val analyticsProvider: Provider<*>,
    @JvmField val storageProvider: Provider<*>
)

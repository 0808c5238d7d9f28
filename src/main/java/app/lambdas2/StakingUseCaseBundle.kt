package app.lambdas2

import javax.inject.Provider

/**
 * The staking flow's use cases as the staking component bundles them, each read from its
 * provider when asked (the shared ones are kept by the component).
 */
class StakingUseCaseBundle(
    @JvmField val requestProvider: Provider<*>,
    @JvmField val yieldUseCaseProvider: Provider<*>,
    @JvmField val transferUseCaseProvider: Provider<*>,
    @JvmField val yieldViewProvider: Provider<*>,
    @JvmField val positionsUseCaseProvider: Provider<*>,
    @JvmField val availableBalanceProvider: Provider<*>,
    @JvmField val routerHolderProvider: Provider<*>,
    @JvmField val routerScopeProvider: Provider<*>,
    @JvmField val analyticsProvider: Provider<*>,
    @JvmField val storageProvider: Provider<*>
) {
    fun request(): Any? = requestProvider.get()
    fun yieldUseCase(): Any? = yieldUseCaseProvider.get()
    fun transferUseCase(): Any? = transferUseCaseProvider.get()
    fun yieldView(): Any? = yieldViewProvider.get()
    fun positionsUseCase(): Any? = positionsUseCaseProvider.get()
    fun availableBalance(): Any? = availableBalanceProvider.get()
    fun routerHolder(): Any? = routerHolderProvider.get()
    fun routerScope(): Any? = routerScopeProvider.get()
    fun analytics(): Any? = analyticsProvider.get()
    fun storage(): Any? = storageProvider.get()
}

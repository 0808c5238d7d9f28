package app.functions3

import app.callbacks.StakingRouterScope
import com.quavenor.core.util.TpslConfig
import staking.repository.StakingRepository

/**
 * The staking screens' arguments as the staking component passes them: the device's config, the
 * router scope and the staking repository, each read from its provider when asked; [kind] says
 * which screen they are for.
 */
class MarginTpslArgs(
    @JvmField val configProvider: javax.inject.Provider<*>,
    @JvmField val routerScopeProvider: javax.inject.Provider<*>,
    @JvmField val repositoryProvider: javax.inject.Provider<*>,
    @JvmField val kind: Int
) {
    fun config(): TpslConfig = configProvider.get() as TpslConfig

    fun routerScope(): StakingRouterScope = routerScopeProvider.get() as StakingRouterScope

    fun repository(): StakingRepository = repositoryProvider.get() as StakingRepository
}

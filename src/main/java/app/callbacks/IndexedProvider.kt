package app.callbacks

import com.quavenor.config.Config
import com.quavenor.staking.common.ui.navigation.StakingRouter
import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingButtonStateUseCaseImpl
import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingTransferUseCaseImpl
import inject.Provider

/**
 * Builds, on each get(), the value selected by [kind] from what [delegate] gives: 0 the staking
 * router over the app's [Config], 2 the stake button's state over the staking transfer use case;
 * any other kind hands the value on as it is.
 */
class IndexedProvider(
    @JvmField val delegate: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?>, DebouncedFunction {
    override fun get(): Any? = when (kind) {
        0 -> ConfigStakingRouter(delegate.get() as Config)
        2 -> StakingButtonStateUseCaseImpl(delegate.get() as StakingTransferUseCaseImpl)
        else -> delegate.get()
    }
}

/** The staking feature's router for the app's [config]. */
class ConfigStakingRouter(@JvmField val config: Config) : StakingRouter

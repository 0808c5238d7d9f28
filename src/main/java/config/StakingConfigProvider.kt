package config

/** Hands out the staking feature's [com.quavenor.staking.common.domain.StakingConfig] on each get(). */
interface StakingConfigProvider : dagger.internal.Provider<Any?>

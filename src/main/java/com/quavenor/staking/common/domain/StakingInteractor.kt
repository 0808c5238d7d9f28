package com.quavenor.staking.common.domain

import balance.BalanceMediator
import com.quavenor.core.util.Optional
import features.FeaturesProvider
import io.reactivex.Flowable
import settings.StakingSettingsSource
import staking.repository.StakingRepository
import stakingmodel.YieldError

/**
 * Whether staking can be offered now: empty while the feature is on and the server offers
 * settings, else the [YieldError] to show, again on each change of the feature, the balance or
 * the settings.
 */
class StakingInteractor(
    @JvmField val featuresProvider: FeaturesProvider,
    @JvmField val balanceMediator: BalanceMediator,
    @JvmField val settingsSource: StakingSettingsSource,
    @JvmField val config: StakingConfig
) : StakingDataSource {

    /** The form the component builds: the repository as the settings source, the formatter as the config. */
    constructor(
        featuresProvider: FeaturesProvider,
        balanceMediator: BalanceMediator,
        stakingRepository: StakingRepository,
        unstakeTimeFormatter: UnstakeTimeFormatterImpl
    ) : this(featuresProvider, balanceMediator, staking.repository.asSettingsSource(stakingRepository), unstakeTimeFormatter)

    override fun invoke(): Flowable<Optional<YieldError>> =
        Flowable.combineLatest(
            featuresProvider.observeEnabled(FEATURE),
            balanceMediator.observeBalance(),
            settingsSource.stakingSettings(),
            io.reactivex.functions.Function3<Boolean, Any, List<*>, Optional<YieldError>> { enabled, _, settings ->
                when {
                    !enabled -> Optional(YieldError(null))
                    settings.isEmpty() -> Optional(YieldError(null))
                    else -> Optional<YieldError>(null)
                }
            }
        ).distinctUntilChanged()

    companion object {
        /** The feature that turns staking on. */
        const val FEATURE = "staking"
    }
}

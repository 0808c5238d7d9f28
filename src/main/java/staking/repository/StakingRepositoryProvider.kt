package staking.repository

import settings.StakingSettingsSource

/**
 * The staking repository as the staking component keeps it: the plans ([StakingRepository]) and
 * the settings ([StakingSettingsSource]) of one source.
 */
interface StakingRepositoryProvider : StakingRepository, StakingSettingsSource

/** [repository] as a settings source: itself when it is one, else the settings of its plans. */
fun asSettingsSource(repository: StakingRepository): StakingSettingsSource =
    repository as? StakingSettingsSource ?: object : StakingSettingsSource {
        override fun stakingSettings() = repository.stakingOptions().map { options ->
            options.map { stakingsettings.StakingSetting(java.math.BigDecimal.valueOf(it.minAmount), 0L, 0, java.math.BigDecimal.valueOf(it.interestRate)) }
        }
    }

/** [source] as a staking repository; the staking component's source is both. */
fun asStakingRepository(source: StakingSettingsSource): StakingRepository =
    source as? StakingRepository
        ?: throw IllegalArgumentException("${source.javaClass.name} is not a staking repository")

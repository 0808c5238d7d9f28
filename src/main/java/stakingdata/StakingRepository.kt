package stakingdata

/** The staking data the condition sheet reads: the staking settings source under the name its users give it. */
typealias StakingRepository = settings.StakingSettingsSource

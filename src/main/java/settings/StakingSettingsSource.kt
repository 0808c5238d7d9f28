package settings

/** Where the staking feature's settings are read from. */
interface StakingSettingsSource

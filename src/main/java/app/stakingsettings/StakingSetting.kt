package app.stakingsettings

/** One staking option ([stakingsettings.StakingSetting]), under the name these callers import. */
typealias StakingSetting = stakingsettings.StakingSetting

package stakingmodel

/**
 * A staking yield offer as the transfer screen reads it: [StakingOption.id] names its period
 * (e.g. "P12M"), [StakingOption.amount] is the least amount that may be staked under it.
 * The repository's staking options are these offers.
 */
typealias YieldRate = staking.model.StakingOption

package transferstate

/** [staking.state.TransferState] under the name these callers import: the same class. */
typealias StakingTransferState = staking.state.TransferState

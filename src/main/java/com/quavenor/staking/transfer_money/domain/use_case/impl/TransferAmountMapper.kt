package com.quavenor.staking.transfer_money.domain.use_case.impl

/** A function that the dispatching adapters call through invoke. */
interface TransferAmountMapper : (Any?) -> Any?

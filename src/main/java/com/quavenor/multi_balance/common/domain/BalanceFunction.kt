package com.quavenor.multi_balance.common.domain

/** A function that the dispatching adapters call through invoke. */
interface BalanceFunction : (Any?) -> Any?

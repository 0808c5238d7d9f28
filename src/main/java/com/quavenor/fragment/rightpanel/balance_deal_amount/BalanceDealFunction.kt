package com.quavenor.fragment.rightpanel.balance_deal_amount

/** A function that the dispatching adapters call through invoke. */
interface BalanceDealFunction : (Any?) -> Any?

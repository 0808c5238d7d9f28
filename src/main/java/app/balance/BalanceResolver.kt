package app.balance

/** A function that the dispatching adapters call through invoke. */
interface BalanceResolver : (Any?) -> Any?

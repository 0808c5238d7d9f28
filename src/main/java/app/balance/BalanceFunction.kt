package app.balance

/** A function that the dispatching adapters call through invoke; it gives a balance's data. */
interface BalanceFunction : (Any?) -> Any?

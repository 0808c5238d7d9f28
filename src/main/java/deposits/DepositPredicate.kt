package deposits

/** A function that the dispatching adapters call through invoke. */
interface DepositPredicate : (Any?) -> Any?

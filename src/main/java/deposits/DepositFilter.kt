package deposits

/** A test of a deposit: true when it passes; called through invoke. */
interface DepositFilter : (Any?) -> Boolean

package withdrawals

/** A function that the dispatching adapters call through invoke. */
interface WithdrawLambda : (Any?) -> Any?

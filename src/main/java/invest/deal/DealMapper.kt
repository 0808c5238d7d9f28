package invest.deal

/** A function that the dispatching adapters call through invoke. */
interface DealMapper : (Any?) -> Any?

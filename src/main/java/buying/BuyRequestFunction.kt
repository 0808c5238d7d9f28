package buying

/** A function that the dispatching adapters call through invoke. */
interface BuyRequestFunction : (Any?) -> Any?

package deals

/** A function that the dispatching adapters call through invoke. */
interface ClosedDealsFunction : (Any?) -> Any?

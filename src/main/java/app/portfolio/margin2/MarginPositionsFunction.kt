package app.portfolio.margin2

/** A function that the dispatching adapters call through invoke. */
interface MarginPositionsFunction : (Any?) -> Any?

package app.portfolio

/** A function that the dispatching adapters call through invoke. */
interface PortfolioItemFunction : (Any?) -> Any?

package quotes

/** A function that the dispatching adapters call through invoke. */
interface QuoteValueFunction : (Any?) -> Any?

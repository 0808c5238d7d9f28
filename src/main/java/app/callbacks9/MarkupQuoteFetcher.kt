package app.callbacks9

/** A function that the dispatching adapters call through invoke. */
interface MarkupQuoteFetcher : (Any?) -> Any?

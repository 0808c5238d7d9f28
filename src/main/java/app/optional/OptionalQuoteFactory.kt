package app.optional

/** A function that the dispatching adapters call through invoke. */
interface OptionalQuoteFactory : (Any?, Any?, Any?) -> Any?

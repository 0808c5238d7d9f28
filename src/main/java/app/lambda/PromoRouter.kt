package app.lambda

/** A function that the dispatching adapters call through invoke. */
interface PromoRouter : (Any?) -> Any?

package expirations

/** A function that the dispatching adapters call through invoke. */
interface ExpirationStateReducer : (Any?, Any?) -> Any?

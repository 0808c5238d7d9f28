package app.account

/** A function that the dispatching adapters call through invoke. */
interface AccountCallback : (Any?, Any?) -> Any?

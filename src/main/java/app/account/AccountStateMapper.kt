package app.account

/** A function that the dispatching adapters call through invoke. */
interface AccountStateMapper : (Any?) -> Any?

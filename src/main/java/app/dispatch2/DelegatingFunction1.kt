package app.dispatch2

/** A function that the dispatching adapters call through invoke. */
interface DelegatingFunction1 : (Any?) -> Any?

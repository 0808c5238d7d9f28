package app.viewmodels

/** A function that the dispatching adapters call through invoke. */
interface ViewModelFunction : (Any?) -> Any?

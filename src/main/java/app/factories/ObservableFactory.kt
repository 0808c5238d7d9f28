package app.factories

/** A function that the dispatching adapters call through invoke. */
interface ObservableFactory : (Any?) -> Any?

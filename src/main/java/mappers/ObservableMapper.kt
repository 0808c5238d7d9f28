package mappers

/** A function that the dispatching adapters call through invoke. */
interface ObservableMapper : (Any?) -> Any?

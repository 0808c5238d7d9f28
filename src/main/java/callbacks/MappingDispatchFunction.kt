package callbacks

/** A function that the dispatching adapters call through invoke. */
interface MappingDispatchFunction : (Any?) -> Any?

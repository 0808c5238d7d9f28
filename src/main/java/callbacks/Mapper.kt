package callbacks

/** A function that the dispatching adapters call through invoke. */
interface Mapper : (Any?) -> Any?

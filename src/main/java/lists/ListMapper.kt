package lists

/** A function that the dispatching adapters call through invoke. */
interface ListMapper : (Any?) -> Any?

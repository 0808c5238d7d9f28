package comparison

/** A function that the dispatching adapters call through invoke. */
interface ItemComparator : (Any?, Any?) -> Any?

package recycler

/** A function that the dispatching adapters call through invoke. */
interface RecyclerUpdateFunction : (Any?) -> Any?

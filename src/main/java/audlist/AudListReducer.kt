package audlist

/** A function that the dispatching adapters call through invoke. */
interface AudListReducer : (Any?, Any?) -> Any?

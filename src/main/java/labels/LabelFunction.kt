package labels

/** A function that the dispatching adapters call through invoke. */
interface LabelFunction : (Any?) -> Any?

package confirm

/** A function that the dispatching adapters call through invoke. */
interface ConfirmationFunction : (Any?) -> Any?

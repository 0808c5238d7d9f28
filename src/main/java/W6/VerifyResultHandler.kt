package W6

/** A function that the dispatching adapters call through invoke. */
interface VerifyResultHandler : (Any?) -> Any

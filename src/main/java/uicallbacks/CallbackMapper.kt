package uicallbacks

/** A function that the dispatching adapters call through invoke. */
interface CallbackMapper : (Any?) -> Any?

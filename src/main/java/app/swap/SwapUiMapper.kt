package app.swap

/** A function that the dispatching adapters call through invoke. */
interface SwapUiMapper : (Any?) -> Any?

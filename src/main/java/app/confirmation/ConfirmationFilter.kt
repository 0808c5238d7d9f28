package app.confirmation

/** A function that the dispatching adapters call through invoke. */
interface ConfirmationFilter : (Any?) -> Any?

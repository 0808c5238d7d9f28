package app.input

/** A function that the dispatching adapters call through invoke. */
interface KeyboardDoneAction : () -> Any?

package app.actions

/** A function that the dispatching adapters call through invoke. */
interface ClickAction : (Any?) -> Any?

package app.portfolio

/** A function that the dispatching adapters call through invoke. */
interface TabsStateFunction : (Any?, Any?, Any?, Any?, Any?) -> Any?

package app.diff

/** A function that the dispatching adapters call through invoke. */
interface ItemMatcher : (Any?, Any?) -> Any?

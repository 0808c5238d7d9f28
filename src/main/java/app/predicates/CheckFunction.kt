package app.predicates

/** A check that the dispatching adapters call through invoke; its result is the Boolean outcome. */
interface CheckFunction : (Any?) -> Any?

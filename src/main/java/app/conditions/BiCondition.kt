package app.conditions

/** A function that the dispatching adapters call through invoke. */
interface BiCondition : (Any?, Any?) -> Any?

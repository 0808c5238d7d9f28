package app.conditions

/** A test of two values together. */
interface PairCondition : (Any, Any) -> Boolean

package app.functions

/** Combines four values into one (the combiner of a four-source combineLatest or zip). */
interface CombineFunction4 : (Any, Any, Any, Any) -> Any?

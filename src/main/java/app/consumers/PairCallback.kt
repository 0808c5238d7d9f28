package app.consumers

/** A callback of two values that the dispatching adapters call through invoke. */
interface PairCallback : (Any?, Any?) -> Unit

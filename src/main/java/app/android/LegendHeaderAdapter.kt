package app.android

/** A function that the dispatching adapters call through invoke. */
interface LegendHeaderAdapter : (Any?) -> Any?

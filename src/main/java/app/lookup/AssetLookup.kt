package app.lookup

/** A function that the dispatching adapters call through invoke. */
interface AssetLookup : (Any?) -> Any?

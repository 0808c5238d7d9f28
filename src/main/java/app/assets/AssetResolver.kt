package app.assets

/** A function that the dispatching adapters call through invoke. */
interface AssetResolver : (Any?) -> Any?

package app.assets

/** A function that the dispatching adapters call through invoke. */
interface AssetIdFunction : (Any?) -> Any?

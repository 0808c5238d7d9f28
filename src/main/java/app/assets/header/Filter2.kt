package app.assets.header

/** A filter that the dispatching adapters call through invoke; it answers a Boolean. */
interface Filter2 : (Any?) -> Any?

package app.tpsl

/** A function that the dispatching adapters call through invoke. */
interface TpslStateMapper : (Any?) -> Any?

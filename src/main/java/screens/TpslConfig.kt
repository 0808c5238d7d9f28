package screens

/** A function that the dispatching adapters call through invoke. */
interface TpslConfig : (Any?) -> Any?

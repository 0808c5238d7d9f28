package app.instrument

/** A function that the dispatching adapters call through invoke. */
interface InstrumentCallbacks : (Any?) -> Any?

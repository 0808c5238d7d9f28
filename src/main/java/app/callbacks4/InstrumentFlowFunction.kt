package app.callbacks4

/** A one-argument callback that the dispatch callbacks run through FunctionAdapter2. */
interface InstrumentFlowFunction : (Any?) -> Any?

package app.streams

/** A one-argument callback that the dispatch callbacks run through FunctionAdapter2. */
interface StreamFunction : (Any?) -> Any?

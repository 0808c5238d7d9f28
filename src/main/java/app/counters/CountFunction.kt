package app.counters

/** A one-argument callback that the dispatch callbacks run through FunctionAdapter2. */
interface CountFunction : (Any?) -> Any?

package app.lists

/** A one-argument callback that the dispatch callbacks run through FunctionAdapter2. */
interface ListFunction : (Any?) -> Any?

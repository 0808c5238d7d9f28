package app.mapping

/** A one-argument callback that the dispatch callbacks run through FunctionAdapter2. */
interface StateMapper : (Any?) -> Any?

package rxfunctions

/** The switchMap adapter of a stream-giving function ([FunctionWrapper]), under the name these callers import. */
typealias CallbackFunction = FunctionWrapper

package app.adapters

/** The function-to-Rx-mapping bridge under the name these callers import. */
typealias FunctionBridge = lambdas.FunctionBridge

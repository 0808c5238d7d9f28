package adapters

/** The same adapter as [A7.FunctionAdapter], under the name its callers import. */
typealias ResultMapFunction = A7.FunctionAdapter

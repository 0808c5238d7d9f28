package mappers

/** The Rx function adapter under this package's name: rxfunctions.FunctionAdapter. */
typealias FunctionAdapter<T, R> = rxfunctions.FunctionAdapter<T, R>

package app.assets

/** [functions.FunctionWrapper] under the name these callers import: the same class. */
typealias FunctionWrapper = functions.FunctionWrapper

package adapters

/**
 * The function bound to a value under the name these callers import: [app.functions3.TextFunction]
 * (its kinds other than 0 and 1 give the bound text for each Unit signal).
 */
typealias ValueBoundFunction = app.functions3.TextFunction

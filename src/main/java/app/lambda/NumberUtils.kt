package app.lambda

/** The number helpers under the name these callers import. */
typealias NumberUtils = numbers.NumberUtils

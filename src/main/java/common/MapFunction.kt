package common

/** The mapping function under this package's name: mapping.MapFunction. */
typealias MapFunction = mapping.MapFunction

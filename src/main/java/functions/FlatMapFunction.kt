package functions

/** The flat-mapping function under this package's name: flatmapping.FlatMapFunction. */
typealias FlatMapFunction = flatmapping.FlatMapFunction

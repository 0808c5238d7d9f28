package rxfunctions

/** The Rx mapping function under this package's name: mappers.RxFunction. */
typealias RxFunction = mappers.RxFunction

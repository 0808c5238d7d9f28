package functions

/**
 * The name some call sites give the adapter that lets a Kotlin function serve as an Rx function
 * (map, switchMap, ...); the same class as [rxfunctions.FunctionAdapter].
 */
typealias FunctionAdapter<T, R> = rxfunctions.FunctionAdapter<T, R>

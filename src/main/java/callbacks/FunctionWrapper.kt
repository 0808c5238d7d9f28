package callbacks

/** An Rx mapping that runs the Kotlin function it wraps, as [rxfunctions.RxFunctionWrapper]. */
typealias FunctionWrapper = rxfunctions.RxFunctionWrapper

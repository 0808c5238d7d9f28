package app.rx

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias RxFunctions = app.functions9.MapFunctionWrapper

package app.rxfunctions

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias MapFunction = app.functions9.MapFunctionWrapper

package app.callbacks2

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias RefreshCallback = app.functions9.MapFunctionWrapper

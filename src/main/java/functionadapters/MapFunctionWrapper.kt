package functionadapters

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias MapFunctionWrapper = app.functions9.MapFunctionWrapper

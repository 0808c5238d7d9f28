package presetmapping

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias SelectionMapFunction = app.functions9.MapFunctionWrapper

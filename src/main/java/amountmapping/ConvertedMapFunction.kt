package amountmapping

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias ConvertedMapFunction = app.functions9.MapFunctionWrapper

package presetmapping

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias CashboxMapFunction = app.functions9.MapFunctionWrapper

package amountmapping

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias CurrencyMapFunction = app.functions9.MapFunctionWrapper

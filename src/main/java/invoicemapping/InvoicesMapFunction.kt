package invoicemapping

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias InvoicesMapFunction = app.functions9.MapFunctionWrapper

package invoicemapping

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias InvoicesFlagFunction = app.functions9.MapFunctionWrapper

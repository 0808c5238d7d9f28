package adapters

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias MappingFunction = app.functions9.MapFunctionWrapper

package mappers

/** An Rx mapping that runs the function it wraps, as [app.functions9.MapFunctionWrapper]. */
typealias SwitchFunction3 = app.functions9.MapFunctionWrapper

package app.ui.callbacks2

/** An Rx switch-mapping that runs the function it wraps (which gives the next stream), as [app.router.FunctionWrapper]. */
typealias SwitchMapFunction = app.router.FunctionWrapper

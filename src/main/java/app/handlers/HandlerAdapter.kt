package app.handlers

/** An Rx switch-mapping that runs the function it wraps (which gives the next stream), as [app.router.FunctionWrapper]. */
typealias HandlerAdapter = app.router.FunctionWrapper

package app.editing

/** An Rx switch-mapping that runs the function it wraps (which gives the next stream), as [app.router.FunctionWrapper]. */
typealias EditableDataAdapter = app.router.FunctionWrapper

package presetmapping

/** An Rx mapping that runs the function it wraps, as [app.functions.MapperFunction]. */
typealias MapperFunction = app.functions.MapperFunction

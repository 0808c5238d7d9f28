package app.mapping

/** The mapping function under this package's name: [app.functions.MapperFunction]. */
typealias MapperFunction = app.functions.MapperFunction

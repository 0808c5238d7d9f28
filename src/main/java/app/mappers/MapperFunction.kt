package app.mappers

/** The mapping function under this package's name: app.functions.MapperFunction. */
typealias MapperFunction = app.functions.MapperFunction

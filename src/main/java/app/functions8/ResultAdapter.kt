package app.functions8

/** The result adapter under this package's name: app.mappers.ResultAdapter. */
typealias ResultAdapter = app.mappers.ResultAdapter

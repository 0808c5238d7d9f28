package adapters

/** The mapping adapter that a Maybe is mapped with, under this package's name: functions.MapperAdapter. */
typealias MaybeMapAdapter = functions.MapperAdapter

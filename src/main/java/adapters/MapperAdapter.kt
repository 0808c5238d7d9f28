package adapters

/** The mapping adapter under this package's name: functions.MapperAdapter. */
typealias MapperAdapter = functions.MapperAdapter

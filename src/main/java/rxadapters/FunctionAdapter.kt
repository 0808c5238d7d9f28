package rxadapters

/** The mapping adapter under this package's name: functions.MapperAdapter. */
typealias FunctionAdapter = functions.MapperAdapter

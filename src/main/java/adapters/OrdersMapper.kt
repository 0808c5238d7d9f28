package adapters

/** The mapping adapter that the orders answered are mapped with, under this package's name: functions.MapperAdapter. */
typealias OrdersMapper = functions.MapperAdapter

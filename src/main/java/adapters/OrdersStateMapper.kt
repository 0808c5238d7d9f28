package adapters

/** The mapping adapter that an orders state is mapped with, under this package's name: functions.MapperAdapter. */
typealias OrdersStateMapper = functions.MapperAdapter

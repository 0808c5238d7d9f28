package adapters

/** The mapping adapter that an observed orders state is mapped with, under this package's name: functions.MapperAdapter. */
typealias PositionsStateMapper = functions.MapperAdapter

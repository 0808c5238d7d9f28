package adapters

/** The mapping adapter that a zipped value is mapped with, under this package's name: functions.MapperAdapter. */
typealias ZipMapAdapter = functions.MapperAdapter

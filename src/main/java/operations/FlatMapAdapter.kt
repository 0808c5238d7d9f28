package operations

/** The stream flat-mapping adapter under this package's name: flatmaps.FlatMapAdapter. */
typealias FlatMapAdapter = flatmaps.FlatMapAdapter

package app.rxmappers

/** The single flat-mapping adapter under this package's name: singles.FlatMapAdapter. */
typealias FlatMapAdapter = singles.FlatMapAdapter

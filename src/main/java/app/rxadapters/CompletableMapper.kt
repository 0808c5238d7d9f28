package app.rxadapters

/** The completable-making adapter ([adapters.CompletableMapperAdapter]) under the name these callers import. */
typealias CompletableMapper = adapters.CompletableMapperAdapter

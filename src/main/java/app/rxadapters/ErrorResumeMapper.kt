package app.rxadapters

/**
 * Maps a failure to the completable to resume with: the completable-making adapter
 * ([adapters.CompletableMapperAdapter]), handed the error, under the name these callers import.
 */
typealias ErrorResumeMapper = adapters.CompletableMapperAdapter

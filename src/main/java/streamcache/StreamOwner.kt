package streamcache

/** The app's socket connection, which owns the cached streams, under the name the cache callers import. */
typealias StreamOwner = sharedstreams.SharedStreams

package app.streams

/** Helpers that make Rx streams ([reactive.Streams]), under the name these callers import. */
typealias Streams = reactive.Streams

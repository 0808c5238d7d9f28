package app.streams

/** A stream of values, the same as [streams.ValueSource]. */
typealias ValueSource<T> = streams.ValueSource<T>

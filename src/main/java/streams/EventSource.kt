package streams

/** [app.reactive.EventSource] under the name these callers import: the same class. */
typealias EventSource = app.reactive.EventSource

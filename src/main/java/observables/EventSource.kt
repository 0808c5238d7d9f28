package observables

/** [app.reactive.EventSource] under the name these callers import. */
typealias EventSource = app.reactive.EventSource

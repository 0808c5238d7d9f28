package streams

/** A stream of values, under the name these callers give it: [app.model.Result]. */
typealias Result<T> = app.model.Result<T>

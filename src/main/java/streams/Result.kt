package streams

/** A result holding a value, under the name these callers give it: [app.model.Result]. */
typealias Result<T> = app.model.Result<T>

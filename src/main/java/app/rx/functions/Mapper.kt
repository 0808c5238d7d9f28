package app.rx.functions

/** [app.rx.Mapper] under the name these callers import: the same interface. */
typealias Mapper<T, R> = app.rx.Mapper<T, R>

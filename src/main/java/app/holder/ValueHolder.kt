package app.holder

/** The value holder under the name these callers import. */
typealias ValueHolder = wrappers.ValueHolder

package app.account

/** The value holder under the name these callers import. */
typealias ValueHolder = wrappers.ValueHolder

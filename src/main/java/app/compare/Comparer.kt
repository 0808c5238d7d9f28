package app.compare

/** The equality helper under the name these callers import. */
typealias Comparer = helpers.Comparer

package app.preconditions

/** The precondition checks under the name these callers import. */
typealias Preconditions2 = preconditions.Preconditions2

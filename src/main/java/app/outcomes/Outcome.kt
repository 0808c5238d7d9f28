package app.outcomes

/** [result.Outcome] under the name these callers import: the same class. */
typealias Outcome = result.Outcome

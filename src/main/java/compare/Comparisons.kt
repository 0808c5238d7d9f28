package compare

/** The orders of plain values under the name these callers import. */
typealias Comparisons = app.comparison.Comparisons

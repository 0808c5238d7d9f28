package text

/** Messages built as a fixed text followed by a value, under the name these callers import: [StringConcat]. */
typealias StringHelper = StringConcat

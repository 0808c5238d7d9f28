package text

/** The message builder under the name some callers give it: [StringConcat]. */
typealias Strings = StringConcat

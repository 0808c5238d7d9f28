package shared

/** The string helpers under the name these callers import. */
typealias Strings = text.StringConcat

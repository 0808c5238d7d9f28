package common

/** The message builder under the name these callers import. */
typealias Strings = text.StringConcat

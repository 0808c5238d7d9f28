package app.text

/** The message helpers under the name these callers import. */
typealias StringUtil = text.StringConcat

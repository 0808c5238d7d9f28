package strings

/** The message builder that puts a fixed text before a value, under the name this package's users give it. */
typealias StringBuilders = text.StringConcat

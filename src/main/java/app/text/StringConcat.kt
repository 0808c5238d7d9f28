package app.text

/** The message builder, under the name this package's users give it. */
typealias StringConcat = text.StringConcat

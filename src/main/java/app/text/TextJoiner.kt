package app.text

/** Joins texts, under the name this package's users give it. */
typealias TextJoiner = format.TextJoiner

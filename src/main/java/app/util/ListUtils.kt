package app.util

/** The list helpers under the name these callers import. */
typealias ListUtils = app.lambda.ListUtils

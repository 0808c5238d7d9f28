package listutils

/** The list helpers under the name these callers import. */
typealias ListUtils = app.lambda.ListUtils

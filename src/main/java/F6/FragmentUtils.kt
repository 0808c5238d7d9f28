package F6

/** The app's fragment helpers under the name these callers import. */
typealias FragmentUtils = app.lambda.FragmentUtils

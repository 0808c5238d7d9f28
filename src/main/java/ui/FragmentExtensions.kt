package ui

/** The app's fragment extensions under the name these callers import. */
typealias FragmentExtensions = app.lambda.FragmentExtensions

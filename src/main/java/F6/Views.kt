package F6

/** The app's view helpers under the name these callers import. */
typealias Views = app.lambda.Views

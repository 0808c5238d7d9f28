package json

/** The app's JSON reader under the name these callers import. */
typealias JsonParser = app.lambda.JsonParser

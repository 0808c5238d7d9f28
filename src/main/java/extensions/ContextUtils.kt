package extensions

/** The context helpers for fragments, under the name that the dispatch callbacks import. */
typealias ContextUtils = app.lambda.FragmentExtensions

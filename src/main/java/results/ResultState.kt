package results

/** A result state that the callbacks pass on, under this package's name: [app.results.ResultState]. */
typealias ResultState = app.results.ResultState

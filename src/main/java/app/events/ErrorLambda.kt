package app.events

/** Writes the error of a stream to the app's log, as [errors.ErrorLambda]. */
typealias ErrorLambda = errors.ErrorLambda

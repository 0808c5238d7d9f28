package accountfuncs

/**
 * Tells whether the signed-in account is the one the email confirmation was asked for:
 * [app.functions9.BoundLambdaFunction], whose kind 2 matches an account against the captured text.
 */
typealias EmailMatchFunction = app.functions9.BoundLambdaFunction

package lambdas

/** The state callbacks ([app.callbacks3.StateHandler]) under the name the history paging makes them by. */
typealias IntLambdas = app.callbacks3.StateHandler

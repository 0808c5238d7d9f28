package lambdas

/** The dispatch callback that these callers name StatelessLambdas: its kinds are those of app.callbacks3.DispatchFunction1 (kind 6 passes the chat rooms that are not excluded; kind 9 takes a product governance). */
typealias StatelessLambdas = app.callbacks3.DispatchFunction1

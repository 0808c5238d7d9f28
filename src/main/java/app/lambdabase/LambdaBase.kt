package app.lambdabase

/** A lambda object that an adapter forwards to, of any class; the adapter casts it to its concrete type. */
typealias LambdaBase = Any

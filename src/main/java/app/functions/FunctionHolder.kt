package app.functions

/** Any function object that a dispatching adapter holds and casts by its kind. */
typealias FunctionHolder = kotlin.Function<*>

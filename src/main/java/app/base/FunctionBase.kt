package app.base

/** Any of the app's function objects, whatever their arity: the base the adapters keep them as. */
typealias FunctionBase = Function<*>

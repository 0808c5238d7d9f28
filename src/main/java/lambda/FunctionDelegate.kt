package lambda

/**
 * The wrapped function of a forwarding adapter; its kind (a mapper, a callback set, a reducer, ...)
 * is known only to the adapter's selector, which casts it before each call.
 */
typealias FunctionDelegate = Any

package providers

/** Hands out an object on each [get]: a binding of the app's dependency graph. */
interface Provider<T> : javax.inject.Provider<T>

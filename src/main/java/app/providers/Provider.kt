package app.providers

/** The component's source of objects ([provider.Provider]), under the name these callers import. */
typealias Provider<T> = provider.Provider<T>

package inject

/** Hands out an instance on each [get]; the app's component wiring passes these around. */
interface Provider<T> : javax.inject.Provider<T>

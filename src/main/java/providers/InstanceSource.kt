package providers

/** A source of one object of a hand-wired component, read with [get]. */
interface InstanceSource<T> : javax.inject.Provider<T>

package providers

/** Hands out an instance on each [get]: the app component's sources of objects. */
interface InstanceProvider<T> : javax.inject.Provider<T> {
    override fun get(): T
}

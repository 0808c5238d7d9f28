package provider

/** Gets its object from [delegate] on the first [get] and gives the same one on every later call. */
class LazyProvider<T>(private val delegate: javax.inject.Provider<T>) : Provider<T> {
    private val value by lazy { delegate.get() }

    override fun get(): T = value
}

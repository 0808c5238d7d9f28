package providers

/** Makes a binding give the same object on every call: it is built on the first [InstanceSource.get]. */
object ProviderCache {
    @JvmStatic
    fun <T> wrap(provider: javax.inject.Provider<T>): InstanceSource<T> {
        val cached = LazyProvider.provider(provider)
        return object : InstanceSource<T> {
            override fun get(): T = cached.get()
        }
    }
}

package inject

/** Makes the component's memoized providers: each asks its source once and keeps what it gave. */
object MemoizedProviders {
    /** A provider that asks [provider] once, on the first get(), and hands out that value after. */
    @JvmStatic
    fun <T> memoize(provider: javax.inject.Provider<T>): javax.inject.Provider<T> = LazyProvider.provider(provider)
}

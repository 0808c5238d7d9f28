package inject

/** Makes the component's single-instance providers: each makes its value once, on first use. */
object SingleProviders {
    /** A provider that asks [provider] once, on the first get(), and hands out that value after. */
    @JvmStatic
    fun <T> single(provider: javax.inject.Provider<T>): javax.inject.Provider<T> = LazyProvider.provider(provider)
}

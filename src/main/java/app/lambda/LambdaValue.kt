package app.lambda

/** The value of a Dagger [provider], got from it on first use and then kept. */
class LambdaValue<T>(provider: javax.inject.Provider<*>) : Lazy<T> by lazy({
    @Suppress("UNCHECKED_CAST")
    (provider.get() as T)
})

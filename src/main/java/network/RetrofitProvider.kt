package network

/** Gives, on each get(), the client that a feature's requests go through: the one [httpClientProvider] gives. */
class RetrofitProvider(@JvmField val httpClientProvider: javax.inject.Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = httpClientProvider.get()
}

package providers

/**
 * Hands out what [first] and [second] provide, together, on each get(). [kind] names the call site
 * (1: the cash-out's info: its cashbox and its balances).
 */
class CombinedProviderFactory(
    @JvmField val first: javax.inject.Provider<*>,
    @JvmField val second: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : dagger.internal.Provider<Pair<Any?, Any?>?> {
    override fun get(): Pair<Any?, Any?> = Pair(first.get(), second.get())
}

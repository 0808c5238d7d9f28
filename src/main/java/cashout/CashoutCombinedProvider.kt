package cashout

/**
 * Gives, on each get(), the value selected by [kind]: 1 what [secondProvider] gives, any other
 * kind (the islamic account's 2) what [firstProvider] gives, the account's options.
 */
class CashoutCombinedProvider(
    @JvmField val firstProvider: javax.inject.Provider<*>,
    @JvmField val secondProvider: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = if (kind == 1) secondProvider.get() else firstProvider.get()
}

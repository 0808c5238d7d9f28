package depositwarning

/**
 * Hands out, on each get(), what the cash-out's deposit warning is worked out from: the marker,
 * the cashbox, the deposit bonus dependencies, the cash-out's currency and its amount limits, as
 * their providers hand them out then.
 */
class DepositWarningFactory(
    @JvmField val marker: javax.inject.Provider<*>,
    @JvmField val cashbox: javax.inject.Provider<*>,
    @JvmField val dependencies: javax.inject.Provider<*>,
    @JvmField val currency: javax.inject.Provider<*>,
    @JvmField val limits: javax.inject.Provider<*>
) : dagger.internal.Provider<DepositWarningFactory.Sources?> {

    override fun get(): Sources = Sources(cashbox.get(), dependencies.get(), currency.get() as? CurrencyBillingSource, limits.get())

    /** The sources of the warning: the cashbox, the bonus dependencies, the currency and the amount limits. */
    class Sources(
        @JvmField val cashbox: Any?,
        @JvmField val dependencies: Any?,
        @JvmField val currency: CurrencyBillingSource?,
        @JvmField val limits: Any?
    )
}

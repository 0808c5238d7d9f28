package app.dispatch

/**
 * Makes the option quotes stream of a [QuotesManagerImpl.InstrumentQuoteKey] for the quotes
 * [manager]: the stream that [SwitchFunction]'s case 0 shares under the key's name.
 */
class OptionQuoteSupplierFactory(@JvmField val manager: QuotesManagerImpl, @JvmField val kind: Int) : (QuotesManagerImpl.InstrumentQuoteKey) -> Any? {
    override fun invoke(key: QuotesManagerImpl.InstrumentQuoteKey): Any? = SwitchFunction(manager, 0).invoke(key)
}

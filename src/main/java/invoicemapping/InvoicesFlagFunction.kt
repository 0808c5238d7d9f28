package invoicemapping

/**
 * Runs [function] (an [InvoicesFlagMapper]) on each value and gives its answer as a Boolean: whether
 * the user has invoices. [kind] tags the call site.
 */
class InvoicesFlagFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Boolean> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Boolean = (function as (Any?) -> Any?).invoke(value) as Boolean
}

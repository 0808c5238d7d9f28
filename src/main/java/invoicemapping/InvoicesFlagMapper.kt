package invoicemapping

/** Tells whether a list of the user's invoices has any; [kind] tags the call site (14: the deposit terms). */
class InvoicesFlagMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as List<*>).isNotEmpty()
}

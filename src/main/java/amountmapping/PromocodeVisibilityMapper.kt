package amountmapping

/** Whether the promocode block may show: once a currency is chosen. [kind] tags the call site. */
class PromocodeVisibilityMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(currency: Any?): Any? = currency != null
}

package app.functions12

/** Hands the list's state and items to [mapper]; [kind] names the call site only. */
class PortfolioCurrencyAction(@JvmField val mapper: PortfolioCurrencyMapper, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, items: Any?): Any? = mapper.map(state as Boolean?, items as List<*>)
}

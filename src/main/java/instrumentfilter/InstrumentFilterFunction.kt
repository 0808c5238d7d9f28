package instrumentfilter

/**
 * Keeps, of the instrument choices it is given (a list), those that are in [selected]; [kind] tags
 * the call site.
 */
class InstrumentFilterFunction(val selected: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as List<*>).filter { it in selected }
}

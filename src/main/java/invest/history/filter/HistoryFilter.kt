package invest.history.filter

/**
 * Each filter adds its own entries to a shared request parameter map.
 */
interface HistoryFilter {
    fun applyTo(params: HashMap<String, Any>)

    /** The same as [applyTo]. */
    fun fillParams(params: HashMap<String, Any>) = applyTo(params)
}

package app.combine

/**
 * Works a flag out of two latest values; [kind] picks how. Kind 2: the open positions (a list) and
 * the session's latest change: true while the session has open positions (the sell button blinks).
 */
class FlagCombiner(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        else -> (first as Collection<*>).isNotEmpty()
    }
}

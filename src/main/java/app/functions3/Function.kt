package app.functions3

/**
 * A mapping of a stream's items picked by [kind]: 7 turns whether the promo repository has promo
 * codes into whether there are promo codes to mark as unread (the same flag).
 */
class Function(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        7 -> p1 as Boolean
        else -> throw IllegalArgumentException("No mapping of kind $kind")
    }
}

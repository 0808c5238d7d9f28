package dispatch

/**
 * Marks where an amount came from, by [kind]. Kind 12 pairs an amount the user typed with true
 * (the amounts given from outside are paired with false by SwitchingFunction 17), as the
 * confirmation screens merge both into one stream of (amount, edited) pairs.
 */
class AmountMappingFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        12 -> Pair(p as Double, true)
        else -> throw IllegalArgumentException("Unknown amount mapping $kind")
    }
}

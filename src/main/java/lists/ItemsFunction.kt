package lists

/**
 * A function bound to a list of [items]; [kind] picks what it does with them. Kind 6 (and any
 * other): gives the bound items, whatever it is called with.
 */
class ItemsFunction(@JvmField val items: List<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> items
        else -> items
    }
}

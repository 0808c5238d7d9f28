package app.selectors

/** Picks a value out of what a stream gives; [kind] picks what. Kind 10: the count of a list (of open positions). */
class SelectorLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as Collection<*>).size
    }
}

package app.filters

/** Tests the changes of a stream; [kind] picks the test. Kind 14: a batch of changes that is not empty. */
class EventFilters(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as Collection<*>).isNotEmpty()
    }
}

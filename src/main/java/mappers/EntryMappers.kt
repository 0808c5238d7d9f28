package mappers

/**
 * Small mappers over a list of entries, [kind] picks which. Kind 5: the first entry, the default
 * pick while none is chosen (fails on an empty list). Any other kind passes the value on.
 */
class EntryMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> (p1 as List<*>).first()
        else -> p1
    }
}

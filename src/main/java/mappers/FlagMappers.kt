package mappers

/**
 * Small mappers to a flag, [kind] picks which. Kind 6: whether a list has any entry. Any other
 * kind passes the value on.
 */
class FlagMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> (p1 as List<*>).isNotEmpty()
        else -> p1
    }
}

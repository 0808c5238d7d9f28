package transforms

/** Small value transforms, [kind] picks which. Kind 8: the value as a flag. Any other kind passes the value on. */
class ValueTransforms(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> p1 as Boolean
        else -> p1
    }
}

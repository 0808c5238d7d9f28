package app.functions9

/**
 * Combines the values of a zip, given as one array, by [kind]. Kind 8: the per-instrument-type
 * maps of a batch close merged into one map (position id to "" or the error's message).
 */
class ZipArrayMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> (p1 as Array<Any?>).fold(emptyMap<Any?, String>()) { merged, part -> merged + (part as Map<Any?, String>) }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

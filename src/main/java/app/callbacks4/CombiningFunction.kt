package app.callbacks4

/**
 * Two-argument function chosen by [kind]. Kind 1 is a scan accumulator: it gives the list so far
 * with the incoming item added at its end (the list passed in is not changed).
 */
class CombiningFunction(val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(acc: Any, item: Any): Any = when (kind) {
        1 -> (acc as List<*>) + item
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}

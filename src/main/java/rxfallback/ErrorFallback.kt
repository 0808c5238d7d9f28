package rxfallback

/**
 * The value a stream ends with instead of its error, by [kind]: 1 false (a flag that could not be
 * read counts as off).
 */
class ErrorFallback(private val kind: Int) : (Throwable) -> Any {
    override fun invoke(error: Throwable): Any = when (kind) {
        1 -> false
        else -> throw IllegalArgumentException("unknown fallback kind $kind")
    }
}

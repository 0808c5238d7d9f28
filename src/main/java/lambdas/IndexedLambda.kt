package lambdas

/**
 * Small tests chosen by [kind]. As a retry rule (error, attempt): kind 4 never stops retrying. As a
 * one-value test: kind 13 holds for every present value; other kinds hold for a present value that
 * is not false.
 */
class IndexedLambda(val kind: Int) : (Any?) -> Boolean, (Throwable, Int) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        13 -> value != null
        else -> value != null && value != false
    }

    override fun invoke(error: Throwable, attempt: Int): Boolean = false
}

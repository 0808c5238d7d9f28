package app.results

/**
 * The onSuccess of a subscription whose result the caller needs not act on (the change it made
 * reaches the screen through its own streams); [kind] names the call. Keeps the last result.
 */
class ResultCallback(@JvmField val kind: Int) : (Any) -> Unit {
    @Volatile
    var lastResult: Any? = null
        private set

    override fun invoke(result: Any) {
        lastResult = result
    }
}

package fx

/**
 * Hands a deal's confirmation to what takes it, picked by [kind]. Kind 9: the callback (a function
 * of one argument, or null for none) is called with the confirmation.
 */
class FxCallbacks(@JvmField val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(callback: Any?, confirmation: Any?) {
        when (kind) {
            else -> (callback as ((Any?) -> Any?)?)?.invoke(confirmation)
        }
    }
}

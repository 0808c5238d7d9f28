package app.remote

/**
 * Combines a list kept on the device with [remote], the server's: kind 1 gives the server's
 * items, then the device's items that the server's list lacks.
 */
class RemoteListMapper(@JvmField val remote: List<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(local: Any?): Any? = when (kind) {
        else -> remote + (local as List<*>).filterNot { it in remote }
    }
}

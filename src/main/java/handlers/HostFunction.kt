package handlers

/**
 * Reads the configuration that [host] answered with: the answer's body, with the host it came
 * from. [kind] tags the call site.
 */
class HostFunction(@JvmField val host: String, @JvmField val kind: Int) : (String) -> Pair<String, String> {
    override fun invoke(body: String): Pair<String, String> = host to body
}

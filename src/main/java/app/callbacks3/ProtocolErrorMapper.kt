package app.callbacks3

import com.quavenor.core.connect.ProtocolError

/**
 * A test on the errors of a cause chain; [kind] selects the test.
 * Kind 10: whether the value is a [ProtocolError] (the server's answer to a request).
 */
class ProtocolErrorMapper(@JvmField val kind: Int) : (Any?) -> Boolean {

    override fun invoke(value: Any?): Boolean = when (kind) {
        10 -> value is ProtocolError
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

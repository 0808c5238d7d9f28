package app.callbacks3

import com.quavenor.core.connect.ProtocolError

/**
 * A predicate of several kinds, chosen by [kind]. Kind 10 tells whether a throwable of an error's
 * cause chain is a [ProtocolError], the error that carries the server's message.
 */
class SwitchMapper(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = when (kind) {
        10 -> p1 is ProtocolError
        else -> throw IllegalArgumentException("No predicate of kind $kind")
    }
}

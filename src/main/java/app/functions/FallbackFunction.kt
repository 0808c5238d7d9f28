package app.functions

import com.google.common.base.Optional

/**
 * Wraps each value it is handed so that a missing one falls back to an absent Optional: a value
 * gives Optional.of(value), null gives Optional.absent(). [kind] names the call site only.
 */
class FallbackFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Optional.fromNullable(value)
}

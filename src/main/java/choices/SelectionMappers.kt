package choices

import com.quavenor.core.util.Optional

/**
 * Small mappers over a selection, [kind] picks which. Kind 6: the selected value of an optional
 * (fails with [NoSuchElementException] when nothing was selected). Any other kind passes the value on.
 */
class SelectionMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> (p1 as Optional<*>).value ?: throw NoSuchElementException("Nothing selected")
        else -> p1
    }
}

package callbacks

import com.quavenor.promocode.data.repository.PromoCodeEvent

/**
 * One mapping step of a stream, chosen by [kind]. Kind 1 turns a promocode event into a reload
 * signal (Unit). Other kinds pass the value on.
 */
class MapStep(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            value as PromoCodeEvent
            Unit
        }
        else -> value
    }
}

package expiry

import com.google.common.base.Optional

/**
 * A function of the current time, chosen by [kind], about the expiry it was made with. Kind 5:
 * the milliseconds left until the expiry time that [expiry] (a Guava [Optional] of a time
 * in milliseconds, present) holds, never below 0.
 */
class ExpiryFunction(@JvmField val expiry: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val expiresAt = ((expiry as Optional<*>).get() as Number).toLong()
            maxOf(0L, expiresAt - (p1 as Number).toLong())
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

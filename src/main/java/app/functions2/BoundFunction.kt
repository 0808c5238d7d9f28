package app.functions2

import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

/**
 * A function bound to [target] and [arg], picked by [kind]: 2 gives, on each tick, the milliseconds
 * left (0 once passed) until the time [arg] (ms) by the clock of the e-mail confirmation model
 * [target], as its countdown text (first-commit ReactiveMappingDispatchFunction kind 3) reads them.
 */
class BoundFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val now = (target as EmailConfirmViewModel).timeManager.now()
            maxOf(0L, (arg as Long) - now)
        }
        else -> throw IllegalArgumentException("No bound function of kind $kind")
    }
}

package K8

import app.viewutils.LambdaDispatcher
import com.quavenor.core.util.Optional

/**
 * Hands each value that is present (an [Optional] with a value) on to
 * `LambdaDispatcher(target, kind)`; empty ones are dropped. [kind] 17 is the next-FX-expiration
 * toast: the top asset found goes to its trade room as a timed action.
 */
class CallbackRelay(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val present = (value as Optional<*>).value ?: return
        LambdaDispatcher(target, kind).invoke(present)
    }
}

package app.dispatch

import app.state.PendingScreenState
import com.quavenor.core.IQAccount

/**
 * A step that holds [captured] and maps a value with it, picked by [kind]. Kind 3: the account
 * change that a pending screen state ([captured]) waited for settles it ([PendingScreenState.resolve]).
 */
class CaptureFunction(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (captured as PendingScreenState).resolve(value as IQAccount)
    }
}

package Ce

import android.util.Log
import com.quavenor.core.rx.StateProvider

/**
 * The error handler of a state that [StateProvider] makes ([kind] 9): the error is logged and the
 * state keeps its last value.
 */
class MappingFunction2(val provider: StateProvider, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("StateProvider", "state stream failed", error)
    }
}

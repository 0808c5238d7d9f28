package app.dispatch

import com.quavenor.tpsl.TpslViewModel

/**
 * Hands a value to the view model [target]; [kind] picks which. Kind 15: the position's profit or
 * loss becomes the [TpslViewModel]'s.
 */
class StateCallbacks(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> (target as TpslViewModel).pnlData.postValue(value as TpslViewModel.Pnl)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}

package app.binding

import com.quavenor.tpsl.TpslViewModel

/**
 * Hands a value to the view model [target]; [kind] picks which. Kind 15: a reduced TP/SL state
 * becomes the [TpslViewModel]'s state.
 */
class ViewModelLambdas(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> (target as TpslViewModel).stateData.postValue(value as TpslViewModel.State)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}

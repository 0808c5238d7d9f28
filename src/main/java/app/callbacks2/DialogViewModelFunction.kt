package app.callbacks2

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel

/**
 * A callback on the TP/SL dialog's view model ([target]); [kind] picks what it does with the value
 * it is given. Kind 0 is the listener of the dialog's TP/SL updates (MarginTpslMapper): an update
 * has arrived, so the dialog stops loading.
 */
class DialogViewModelFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as MarginTpslDialogViewModel).loading.postValue(false)
            else -> Unit
        }
    }
}

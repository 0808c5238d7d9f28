package screens

import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

/**
 * Runs a short while after the code was accepted: marks the address confirmed for the screens that
 * share the selection view model ([target] is the e-mail confirmation view model). The [kind] only
 * named the call site.
 */
class InputDelayHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (target as EmailConfirmViewModel).selectionViewModel.confirmed.postValue(true)
    }
}

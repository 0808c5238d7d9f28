package screens

import app.cards.verify.ScreenActionFunction

/**
 * Runs a short while after the code was accepted: marks the address confirmed for the screens that
 * share the selection view model, through first-commit [ScreenActionFunction] kind 2 ([target] is
 * the e-mail confirmation view model). The [kind] only named the call site.
 */
class InputDelayHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ScreenActionFunction(target, 2).invoke(value ?: Unit)
    }
}

package app.asset.display

import io.reactivex.functions.Consumer

/** Hands each success value to [action] (its result is dropped); [kind] tags the call site. */
class VerifyCodeSuccessAction(val action: (Any?) -> Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        action(value)
    }
}

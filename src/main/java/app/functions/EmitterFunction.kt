package app.functions

import io.reactivex.SingleEmitter

/** Hands the value it is called with to [emitter] as its success; [kind] tags the call site. */
class EmitterFunction(@JvmField val emitter: SingleEmitter<Any>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        emitter.onSuccess(value as Any)
        return Unit
    }
}

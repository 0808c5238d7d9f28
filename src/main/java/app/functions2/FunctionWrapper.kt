package app.functions2

import io.reactivex.functions.Consumer

/** Lets a Kotlin function ([target], a Function1) serve as an Rx consumer; [kind] tags the call site. */
class FunctionWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }
}

package listcallbacks

import io.reactivex.functions.Consumer

/** Hands each value, null included, to [function]; [kind] only named the function's concrete class. */
class ListCallback(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

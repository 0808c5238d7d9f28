package actions

import io.reactivex.functions.Consumer

/** Hands each value to [function]; [kind] only named its concrete class. */
class TpslDetailsConsumer(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

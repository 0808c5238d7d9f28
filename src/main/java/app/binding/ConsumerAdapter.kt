package app.binding

import io.reactivex.functions.Consumer

/** Hands each value (an error, for the TP/SL screen's position updates) to [function]; [kind] only named its concrete class. */
class ConsumerAdapter(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

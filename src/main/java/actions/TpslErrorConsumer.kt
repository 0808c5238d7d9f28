package actions

import io.reactivex.functions.Consumer

/** Hands each value to [function]; [kind] only named its concrete class. */
class TpslErrorConsumer(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Throwable) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

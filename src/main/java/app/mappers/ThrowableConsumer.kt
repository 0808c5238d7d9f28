package app.mappers

import io.reactivex.functions.Consumer

/** Hands each error to [function]; [kind] only named its concrete class. */
class ThrowableConsumer(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Throwable) {
        (function as (Throwable) -> Any?).invoke(t)
    }
}

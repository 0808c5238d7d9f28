package optionsupport

import io.reactivex.functions.Consumer

/** Hands each clock tick to [listener]; the kind only named the listener's concrete class. */
class TickConsumer(@JvmField val listener: Any, @JvmField val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (listener as (Any?) -> Any?).invoke(t)
    }
}

package emailconfirm

/** Hands each account a stream emits to [function]; the [kind] only named the function's concrete class. */
class AccountConsumer(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

package emailconfirm

/** Hands the error of an account stream to [function]; the [kind] only named the function's concrete class. */
class AccountErrorConsumer(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Throwable) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

package cardpayment

import io.reactivex.functions.Consumer

/** Hands each error of a card payment request to [function]; the [kind] only named the function's class. */
class CardPaymentConsumer(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Throwable) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

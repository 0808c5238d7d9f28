package payments

import com.quavenor.deposit.card.CardPaymentViewModel

/**
 * Callbacks of the card payment screen; [kind] picks one. Kind 1: a card check failed, so its
 * message becomes the form's general error.
 */
class CardPaymentCallbacks(private val model: CardPaymentViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> model.generalError.postValue((value as Throwable).message)
        }
        return Unit
    }
}

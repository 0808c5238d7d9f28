package cardpayment

import com.quavenor.deposit.card.CardPaymentViewModel
import java.util.concurrent.Callable

/** Runs before a card check is sent: clears the card form's general error of the last check. */
class CardPaymentAction(private val model: CardPaymentViewModel) : Callable<Unit> {
    override fun call() {
        model.generalError.postValue(null)
    }
}

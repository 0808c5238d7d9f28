package checks

import cards.CardInput
import com.quavenor.core.microservices.billing.response.CardCheckResponse
import com.quavenor.deposit.card.CardPaymentViewModel

/**
 * Takes the server's answer to a card check; [kind] picks what is done with it. Kind 1: the
 * answer is kept on [model] with the [card] it was asked for ([CardPaymentViewModel.checkedCard]).
 */
class CardCheckHandler(
    private val kind: Int,
    private val model: CardPaymentViewModel,
    private val card: CardInput,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> model.checkedCard.postValue(card to value as CardCheckResponse)
        }
        return Unit
    }
}

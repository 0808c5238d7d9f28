/*
 * Picks the title and body strings for the withdrawal card warning from the card statuses. A
 * declined card is checked first, then the count of cards whose status is neither pending nor
 * declined.
 */
package cardverification

import com.quavenor.R
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.core.CoreServices
import com.quavenor.withdraw.verify.CardsWarning

/** Заголовок и текст предупреждения о картах */
fun CardsWarning.getWarningText(): Pair<String, String> {
    val pendingCardsCount = cards.count {
        it.status !in PendingCardStatuses.pendingStatuses && it.status != CardStatus.DECLINED
    }
    val isCardProcessing = cards.any { it.status == CardStatus.DECLINED }
    return when {
        /** Карта провалила проверку */
        isCardProcessing -> CoreServices.getString(R.string.withdraw_cards_process_or_declined_message) to CoreServices.getString(
            R.string.withdraw_cards_process_or_declined_description
        )
        // For example, one such card among two cards lands here, while a single card in total
        // falls to the next branch.
        pendingCardsCount > 1 || (pendingCardsCount > 0 && cards.count() > 1) -> CoreServices.getString(
            R.string.withdraw_cards_pending_title
        ) to CoreServices.getString(R.string.withdraw_cards_is_more_than_one_pending_description)
        pendingCardsCount > 0 -> {
            // Takes the last card's number, which may not be the counted card. The number needs at
            // least four characters, or substring throws.
            val number = cards.last().number
            val message = CoreServices.context().getString(
                R.string.withdraw_cards_pending_message,
                number.substring(number.length - 4)
            )
            CoreServices.getString(R.string.withdraw_cards_pending_title) to message
        }
        else -> CoreServices.getString(R.string.withdraw_cards_verify_title) to CoreServices.getString(R.string.information_verification_need_verify_start_texts_cards_description)
    }
}

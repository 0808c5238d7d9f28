/*
 * Builds a list mutation that finds the first card with the given card's id and passes
 * VerifyCard.withStatus of that list element, its index and the list to replaceAt.
 */
package cardverification

import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import util.replaceAt

class CardReplacer(
    val repository: CardVerificationRepository,
    private val card: VerifyCard,
    private val status: CardStatus?
) : (List<VerifyCard>) -> List<VerifyCard> {

    override fun invoke(cards: List<VerifyCard>): List<VerifyCard> {
        // Throws at invoke time when status is null, even if no card matches.
        val newStatus = status!!
        return cards
            .indexOfFirst {
                card.id == it
                    .id
            }
            .takeIf { index -> index != -1 }
            ?.let { index ->
                replaceAt(
                    VerifyCard.withStatus(cards[index], newStatus),
                    index,
                    cards
                )
            }
            ?: cards
    }
}

/*
 * Wraps in an Optional the first card in the list whose id equals the stored id.
 */
package cardverification

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.util.Optional

class CardFinder(private val cardId: Long) : (List<VerifyCard>) -> Optional<VerifyCard> {
    override fun invoke(cards: List<VerifyCard>): Optional<VerifyCard> = Optional.of(cards.find {
        it.id == cardId
    })
}

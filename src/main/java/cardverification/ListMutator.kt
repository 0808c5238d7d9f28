/*
 * Applies the mutator to the current list and returns its result.
 */
package cardverification

import com.quavenor.bririlix.data.VerifyCard

class ListMutator : (List<VerifyCard>, (List<VerifyCard>) -> List<VerifyCard>) -> List<VerifyCard> {
    override fun invoke(
        cards: List<VerifyCard>,
        mutator: (List<VerifyCard>) -> List<VerifyCard>
    ): List<VerifyCard> = mutator(cards)
}

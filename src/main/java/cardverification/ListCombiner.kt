package cardverification

import Ao.c_2
import com.quavenor.bririlix.data.VerifyCard

/**
 * Adapts a two-argument list reducer to c_2, passing the list and mutation through unchanged.
 */
class ListCombiner(
    private val reducer: (List<VerifyCard>, (List<VerifyCard>) -> List<VerifyCard>) -> List<VerifyCard>
) : c_2<List<VerifyCard>, (List<VerifyCard>) -> List<VerifyCard>, List<VerifyCard>> {
    override fun a(
        cardList: List<VerifyCard>,
        mutator: (List<VerifyCard>) -> List<VerifyCard>
    ): List<VerifyCard> = reducer(cardList, mutator)
}

/*
 * Adapts a two-argument Kotlin function to an RxJava BiFunction so that it can serve as the scan
 * accumulator, passing each call straight through.
 */
package cardverification

import io.reactivex.functions.BiFunction
import com.quavenor.bririlix.data.VerifyCard

class ListCombiner(
    private val reducer: (List<VerifyCard>, (List<VerifyCard>) -> List<VerifyCard>) -> List<VerifyCard>
) : BiFunction<List<VerifyCard>, (List<VerifyCard>) -> List<VerifyCard>, List<VerifyCard>> {
    override fun apply(
        cardList: List<VerifyCard>,
        mutator: (List<VerifyCard>) -> List<VerifyCard>
    ): List<VerifyCard> = reducer(cardList, mutator)
}

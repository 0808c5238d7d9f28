/*
 * Adapts a two-argument Kotlin function to an RxJava BiFunction, where kind picks the cast and the
 * enforced result type. This kind is separate from PortfolioMergeFunction's own kind.
 */
package portfolio.support

import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import education.Stream
import invest.QuantityReducer

class PortfolioBiFunctionAdapter(
    val function: Function2<*, *, *>,
    val kind: Int
) : io.reactivex.functions.BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = when (kind) {
        0 -> (function as PortfolioMergeFunction).invoke(first, second) as PortfolioCounts
        1 -> (function as QuantityReducer).invoke(
            first as InvestQuantityRepository.State,
            second
        ) as InvestQuantityRepository.State
        // Expects the ListHolder that merge kind 1 builds.
        2 -> (function as PortfolioMergeFunction).invoke(first, second) as Stream.ListHolder
        else -> (function as PortfolioMergeFunction).invoke(first as Map<*, *>, second) as Map<*, *>
    }
}

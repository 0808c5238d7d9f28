/*
 * Adapts a FunctionHolder to Mapper and PairPredicate by casting it to a one- or two-argument
 * function. apply evaluates a companion chosen by kind, then discards it and returns the
 * delegate's result.
 */
package app.quavenor.functions

import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.feed.FeedWebViewModel
import functional.Mapper
import functional.PairPredicate
import references.FunctionHolder

class MappingFunction(val delegate: FunctionHolder, val kind: Int) : Mapper<Any, Any>, PairPredicate {
    // Some kinds touch a companion object before delegating.
    override fun apply(p1: Any) = when (kind) {
        // Kind 2, negative kinds and kinds above 13 reach TradingBloc.Companion.
        0, 1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> null
        3 -> FeedWebViewModel.Companion
        else -> TradingBloc.Companion
    }.let {
        (delegate as (Any) -> Any).invoke(p1)
    }

    override fun test(p1: Any, p2: Any) = (delegate as (Any, Any) -> Boolean).invoke(p1, p2)
}

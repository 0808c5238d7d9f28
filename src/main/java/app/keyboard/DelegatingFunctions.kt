/*
 * Narrows a FunctionHolder delegate to the concrete function type a call needs and forwards to it.
 * This lets one class stand in for a mapper, one- and two-argument filters and a six-argument
 * combiner. caseIndex picks the target type only for invoke and the two-argument test; the
 * combiner and the one-argument filter use one type each. Each result is cast to the type its case
 * expects, so a mismatched delegate or return value throws ClassCastException.
 */
package app.keyboard

import app.chat.indicators.ChatStateMapper
import app.comparators.PairComparison
import app.details.DetailsButtonMapper
import app.dispatch.SwitchFunction
import app.dispatch4.MappingFunction
import app.factories.ObservableFactory
import app.functional.BiFilter
import app.functional.Combiner6
import app.functional.Filter
import app.functional.Mapper
import app.indicators.IndicatorParams
import app.mapping.ResponseMapper
import app.portfolio.margin2.MarginState
import app.reactive.Result
import app.references.FunctionHolder
import app.rx.EventSource
import app.rx.Observable2
import app.trading.PairPredicate
import com.quavenor.core.microservices.billing.response.UserBillingInfoResponse
import com.quavenor.core.util.Optional
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton

class DelegatingFunctions(private val delegate: FunctionHolder, private val caseIndex: Int) :
        Mapper,
        BiFilter<Any, Any>,
        Filter<Any>,
        Combiner6<Any, Any, Any, Any, Any, Any, Any?> {

    /**
     * Indices 5, 9, 12, 15 and anything above 16 fall through to ChatStateMapper and return a
     * function. Case 5 is meant for the two-argument test.
     */
    override fun invoke(p0: Any): Any? = when(caseIndex) {
        0 -> (delegate as SwitchFunction).invoke(p0) as Observable2<*>?
        1 -> (delegate as SwitchFunction).invoke(p0) as Result<*>?
        2 -> (delegate as ResponseMapper).invoke(p0) as List<*>?
        3 -> (delegate as Function1<Any?, Any?>).invoke(p0) as UserBillingInfoResponse?
        4 -> (delegate as ResponseMapper).invoke(p0) as MarginState?
        6 -> (delegate as ChatStateMapper).invoke(p0) as Result<*>?
        7 -> (delegate as ObservableFactory).invoke(p0) as Observable2<*>?
        8 -> (delegate as IndicatorParams).invoke(p0) as EventSource<*>?
        10 -> (delegate as SwitchFunction).invoke(p0) as Result<*>?
        11 -> (delegate as MappingFunction).invoke(p0) as Optional<*>?
        13 -> (delegate as SwitchFunction).invoke(p0) as Result<*>?
        14 -> (delegate as ChatStateMapper).invoke(p0) as List<*>?
        16 -> (delegate as SwitchFunction).invoke(p0) as List<*>?
        else -> (delegate as ChatStateMapper).invoke(p0) as Function1<*, *>?
    }

    /**
     * Ignores caseIndex and always builds a tournament details button from the six inputs.
     */
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any, p5: Any): Any? =
        (delegate as DetailsButtonMapper).invoke(p0, p1, p2, p3, p4, p5) as TournamentDetailsButton?

    override fun test(p0: Any, p1: Any): Boolean = when(caseIndex) {
        // Only index 5 uses PairPredicate; every other index compares through PairComparison.
        5 -> (delegate as PairPredicate).invoke(p0, p1) as Boolean
        else -> (delegate as PairComparison).invoke(p0, p1) as Boolean
    }

    /**
     * Always forwards to ChatStateMapper, whatever caseIndex holds.
     */
    override fun test(p0: Any): Boolean = (delegate as ChatStateMapper).invoke(p0) as Boolean
}

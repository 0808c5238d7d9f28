/*
 * Lets one object serve as a `Mapper`, `BiCheck`, `Check`, `ScrollTarget` and `F0_2` by casting
 * `target` to whatever each override needs. Only `apply` looks at `kind`, which picks the function
 * type `target` must have and the nullable type its result is narrowed to. `scrollTo`, `c`,
 * `check` and `test` each assume their own target type regardless of kind, so an instance is valid
 * only for the interface its target matches.
 */
package app.functions3

import app.functions3.DispatchAction
import app.callbacks4.CallbackFunction
import app.chart.ChartSource
import app.filters.PairFilter
import app.functions3.DispatchMapper
import app.callbacks2.ModelMapper
import app.positions.PositionSnapshot
import app.reactive.RxCompletable
import app.reactive.RxSingle
import app.rx.BiCheck
import app.rx.Check
import app.rx.Mapper
import app.schedule.OrdersScheduleAdapter
import app.scroll.ScrollTarget
import app.upstream.RxUpstream

import com.quavenor.core.data.requests.RequestMapper
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.hor.managers.tab.TabFunction
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Order

import io.sentry.F0_2
import io.sentry.L_2

/**
 * Adapts [target] to several callback interfaces; [kind] selects the cast used by [apply].
 */
class TaggedDelegate(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Mapper<Any, Any?>, BiCheck, Check, ScrollTarget, F0_2 {

    /**
     * Kinds 4, 5, 7 and 16, and every value below 0 or above 23, take the `else` branch, which
     * expects a `DispatchMapper` returning a list. A null result passes the nullable casts, while
     * a result of the wrong type throws ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> (target as DispatchFunction).invoke(t) as MarginAssetLimits?
            1 -> (target as DispatchMapper).invoke(t) as MarginAsset?
            2 -> (target as DispatchAction).invoke(t) as Instrument?
            3 -> (target as DispatchFunction).invoke(t) as RxUpstream?
            6 -> (target as CallbackFunction).invoke(t) as RxSingle?
            8 -> (target as ModelMapper).invoke(t) as RxUpstream?
            9 -> (target as (Any?) -> Any?).invoke(t) as Map<*, *>?
            10 -> (target as RequestMapper).invoke(t) as RxSingle?
            11 -> (target as ModelMapper).invoke(t) as RxSingle?
            12 -> (target as TabFunction).invoke(t) as RxCompletable?
            13 -> (target as ModelMapper).invoke(t) as RxSingle?
            14 -> (target as CallbackFunction).invoke(t) as RxCompletable?
            15 -> (target as DispatchMapper).invoke(t) as Order?
            17 -> (target as DispatchMapper).invoke(t) as PositionSnapshot?
            18 -> (target as ModelMapper).invoke(t) as Pair<*, *>?
            19 -> (target as ModelMapper).invoke(t) as RxUpstream?
            20 -> (target as ModelMapper).invoke(t) as RxUpstream?
            21 -> (target as ModelMapper).invoke(t) as RxUpstream?
            22 -> (target as DispatchMapper).invoke(t) as String?
            23 -> (target as DispatchMapper).invoke(t) as List<*>?
            else -> (target as DispatchMapper).invoke(t) as List<*>?
        }
    }

    override fun scrollTo(position: Int) {
        val adapter = target as OrdersScheduleAdapter
        val recyclerView = adapter.recyclerView
        // The scroll uses the result of `mapPosition`, computed from the requested position and
        // the schedule's current item count, rather than the raw position.
        recyclerView.smoothScrollToPosition(recyclerView.mapPosition(position, adapter.schedule.items.size))
    }

    override fun c(scope: L_2) {
        scope.t(target as String?)
    }

    /**
     * Both predicates here require the target to return a Boolean. A null or other result makes
     * the cast throw.
     */
    override fun check(t1: Any, t2: Any): Boolean {
        return (target as PairFilter).invoke(t1, t2) as Boolean
    }

    override fun test(it: Any): Boolean {
        return (target as ChartSource).invoke(it) as Boolean
    }
}

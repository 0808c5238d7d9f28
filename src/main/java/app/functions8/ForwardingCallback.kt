/*
 * Wraps one function object held in target and exposes it through several callback interfaces,
 * each method casting target to the type its interface needs. Only map looks at kind, which picks
 * the function type to call and the type its result is cast to. test, onRepeat, combine and
 * onCanceled ignore kind. A mismatched target or result fails with ClassCastException when the
 * callback fires.
 */
package app.functions8

import android.view.View
import combiners.QuadCombiner
import com.google.android.gms.tasks.OnCanceledListener
import com.quavenor.core.kotlin.Quadruple
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.widget.numpad.NumPad
import entities.Snapshot
import flags.ConditionFunction
import functions.Mapper
import functions.Mapper4
import app.functions9.StreamMapper
import app.ui.callbacks2.MarginForexLambda
import results.Result
import streams.ErrorSink
import streams.OptionalSource
import streams.StreamSource
import ui.touch.RepeatTouchView

/**
 * Adapts the function held in [target] to the callback interfaces it is passed to; [kind] selects the result type.
 */
class ForwardingCallback(val target: Any?, val kind: Int) :
    Mapper<Any, Any?>,
    Mapper4<Any, Any, Any, Any, Any?>,
    RepeatTouchView.RepeatCallback,
    OnCanceledListener,
    io.reactivex.functions.Predicate<Any> {

    /** Kind 4 as a filter: the check of the invest deal (its position quantity action) decides. */
    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean = (target as (Any) -> Boolean).invoke(o)

    /**
     * Forwards each repeat touch to NumPad.handleRepeat with the pad held in target and the view
     * that was touched.
     */
    override fun onRepeat(view: View) {
        NumPad.handleRepeat(target as NumPad, view)
    }

    override fun map(o: Any): Any? {
        val target = this.target
        // Kinds 1 and 9 have no branch of their own and, like any unlisted kind, expect a
        // MappingFunction that returns a Map.
        return when (kind) {
            // Each cast only checks the result's type and returns it unchanged; a result of
            // another type throws here rather than later in the caller.
            0 -> (target as MappingFunction).invoke(o) as List<*>
            2 -> (target as StreamMapper).invoke(o) as Snapshot
            3 -> (target as MarginForexLambda).invoke(o) as StreamSource<*>
            4 -> (target as MappingFunction).invoke(o) as Function1<*, *>
            5 -> (target as MappingFunction).invoke(o) as OptionalSource<*>
            6 -> (target as MappingFunction).invoke(o) as PortfolioPosition
            7 -> (target as StreamMapper).invoke(o) as StreamSource<*>
            8 -> (target as StreamMapper).invoke(o) as Double
            10 -> (target as StreamMapper).invoke(o) as OptionalSource<*>
            11 -> (target as MappingFunction).invoke(o) as List<*>
            12 -> (target as StreamMapper).invoke(o) as StreamSource<*>
            13 -> (target as MappingFunction).invoke(o) as Result
            14 -> (target as ConditionFunction).invoke(o) as Boolean
            else -> (target as MappingFunction).invoke(o) as Map<*, *>
        }
    }

    override fun combine(p0: Any, p1: Any, p2: Any, p3: Any): Any? {
        return (target as QuadCombiner).invoke(p0, p1, p2, p3) as Quadruple<*, *, *, *>
    }

    /**
     * Cancellation is reported to the sink as an error, an IllegalStateException with the message
     * "Canceled", so the sink handles a cancel the same way as a failure.
     */
    override fun onCanceled() {
        val e = IllegalStateException("Canceled")
        (target as ErrorSink<*>).onError(e)
    }
}

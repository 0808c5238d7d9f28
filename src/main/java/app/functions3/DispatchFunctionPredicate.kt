/*
 * Wraps a function object held in target so it can be used where RxJava expects a Function, a
 * Predicate or a BiPredicate; it also implements bo.c_2.a_2. In each method the selector picks
 * which cast is applied to target and to its result. The explicit selector numbers are split
 * between apply and the two test methods. Apart from the casts, results are returned unchanged,
 * and a target or result of another type fails with ClassCastException.
 */
package app.functions3

import app.callbacks2.ActionHandler2
import app.callbacks2.ModelMapper
import app.keyboard.CaseMapFunction
import app.callbacks5.ActionCallback
import app.callbacks5.ResultMapper
import app.callbacks5.UpdateCallback
import app.compare.ItemComparer
import auth.LoginResultMapper
import com.quavenor.core.data.requests.RequestFactory
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel

// Adapts the function held in [target] to mapper, predicate and API-call interfaces; [selector] picks the case.
class DispatchFunctionPredicate(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Predicate<Any?>, io.reactivex.functions.BiPredicate<Any?, Any?>, bo.c_2.a_2 {

    /**
     * Cases 9 and 10 apply the same cast. Any selector not listed here, including those the test
     * methods use, lands on the LinkedHashMap case.
     */
    override fun apply(p1: Any?): Any? {
        return when (selector) {
            0 -> (target as DispatchFunction1).invoke(p1) as org.reactivestreams.Publisher<*>
            3 -> (target as ResultMapper).invoke(p1) as TradingExpiration
            4 -> (target as UpdateCallback).invoke(p1) as Boolean
            // Case 5 requires a non-null argument; a null one throws NullPointerException at the
            // !!.
            5 -> (target as LoginResultMapper).invoke(p1!!) as io.reactivex.SingleSource<*>
            6 -> (target as ActionCallback).invoke(p1) as org.reactivestreams.Publisher<*>
            8 -> (target as RequestFactory).invoke(p1) as io.reactivex.SingleSource<*>
            9 -> (target as ActionHandler2).invoke(p1) as io.reactivex.CompletableSource
            10 -> (target as ActionHandler2).invoke(p1) as io.reactivex.CompletableSource
            // Case 13 returns the Pair that CaseMapFunction produces.
            13 -> {
                val companion = FxConfirmationViewModel.Companion
                (target as CaseMapFunction).invoke(p1) as Pair<*, *>
            }
            14 -> (target as ActionHandler2).invoke(p1) as io.reactivex.SingleSource<*>
            else -> (target as ResultMapper).invoke(p1) as LinkedHashMap<*, *>
        }
    }

    /**
     * Ignores selector: whenever this method is called, target must be a bo.c_2.
     */
    override fun b(eventData: eo.d): Zn.d {
        val c = (target as bo.c_2).c
        val uri = io.c_2.c(c.a, (arrayOf("openchat/v1", "terms/agreement")))
        return c.b.a(uri, fo.i.a(eventData), (emptyMap<String, String>()), fo.i.d)
    }

    /**
     * All three branches apply the same ItemComparer cast, so the selector does not change the
     * result.
     */
    override fun test(p1: Any?, p2: Any?): Boolean {
        return when (selector) {
            2 -> (target as ItemComparer).invoke(p1, p2) as Boolean
            11 -> (target as ItemComparer).invoke(p1, p2) as Boolean
            else -> (target as ItemComparer).invoke(p1, p2) as Boolean
        }
    }

    /**
     * Selector 1 uses a DispatchFunction1 as the predicate, selector 12 uses a ResultMapper, and
     * every other selector uses a ModelMapper.
     */
    override fun test(p1: Any?): Boolean {
        return when (selector) {
            1 -> (target as DispatchFunction1).invoke(p1) as Boolean
            12 -> (target as ResultMapper).invoke(p1) as Boolean
            else -> (target as ModelMapper).invoke(p1) as Boolean
        }
    }
}

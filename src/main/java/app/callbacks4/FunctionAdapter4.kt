/*
 * Each interface method forwards to the function object held in target and casts the result to the
 * type its caller expects, such as a Publisher, SingleSource, Map, Outcome or BigDecimal. Only
 * apply and the one-argument test read kind. The two-argument test, attachCompleter and c ignore
 * it and cast target to one fixed type each.
 */
package app.callbacks4

import androidx.camera.core.impl.CameraRepository
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.quavenor.asset.repository.AssetFunction
import com.quavenor.core.microservices.Event
import com.quavenor.core.microservices.billing.response.BillingFunction
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import conditions.ConditionFunction
import handlers.SourceFunction
import matching.MatchFunction
import positions.PositionsFunction
import results.Outcome
import streams.StreamFunction
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

// Adapts several callbacks in one class; [kind] selects the behaviour of the functional methods.
class FunctionAdapter4(val target: Any, val kind: Int) :
    io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.Predicate<Any>,
    io.reactivex.functions.BiPredicate<Any, Any>,
    CallbackToFutureAdapter.Resolver<Void>,
    io.sentry.F0_2 {

    /**
     * A kind with no case here, such as 0, 3, 7 or 8, falls to the last branch and needs a
     * MappingFunction target whose result is a String. The nullable casts let null through, but a
     * value of another type throws.
     */
    override fun apply(o: Any): Any? {
        return when (kind) {
            1 -> (target as MappingFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            2 -> (target as MappingFunction).invoke(o) as Map<*, *>?
            4 -> (target as SourceFunction).invoke(o) as io.reactivex.SingleSource<*>?
            5 -> (target as MappingFunction).invoke(o) as Map<*, *>?
            6 -> (target as MappingFunction).invoke(o) as io.reactivex.SingleSource<*>?
            9 -> (target as AssetFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            10 -> (target as BillingFunction).invoke(o) as Outcome<*>?
            11 -> (target as StreamFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            12 -> (target as MappingFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            14 -> (target as AmountFunction).invoke(o) as BigDecimal?
            15 -> (target as MappingFunction).invoke(o) as Event<*>?
            16 -> (target as MappingFunction).invoke(o) as Double?
            17 -> (target as MappingFunction).invoke(o) as Asset?
            18 -> (target as MappingFunction).invoke(o) as Boolean?
            20 -> (target as SourceFunction).invoke(o) as Set<*>?
            21 -> (target as MappingFunction).invoke(o) as MarginAsset?
            22 -> (target as MappingFunction).invoke(o) as Map<*, *>?
            23 -> (target as PositionsFunction).invoke(o) as org.reactivestreams.Publisher<*>?
            else -> (target as MappingFunction).invoke(o) as String?
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        return CameraRepository.b(target as CameraRepository, completer)
    }

    /**
     * The value of scope.f() is stored in the shared Ref, and whoever holds that Ref reads it from
     * there.
     */
    override fun c(scope: io.sentry.L_2) {
        (target as Ref.ObjectRef<Any?>).element = scope.f()
    }

    override fun test(p0: Any, p1: Any): Boolean {
        return (target as MatchFunction).invoke(p0, p1) as Boolean
    }

    /**
     * Kinds 0 and 3 use their own target types, and every other kind needs a ConditionFunction. A
     * null or non-Boolean result throws at the cast.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            0 -> (target as MappingFunction).invoke(o) as Boolean
            3 -> (target as FilterFunction).invoke(o) as Boolean
            else -> (target as ConditionFunction).invoke(o) as Boolean
        }
    }
}

/*
 * Adapts function objects to RxJava Function, Predicate and BiPredicate and to a CallbackRegistry
 * callback, picking the delegate by opcode and casting the result to the type each opcode needs.
 * The callback path ignores the opcode: it clears the AppsFlyer customer user id, releases the
 * core connection and restarts the referenced activity.
 */
package app.functions3

import app.callbacks4.MappingFunction2
import app.callbacks4.SwitchedFunction
import app.positions.PositionDetails
import app.predicates.BiPredicateFunction
import app.util.CallbackRegistry
import com.appsflyer.AppsFlyerLib
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.Core
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.ActivityUtils
import java.lang.ref.WeakReference

class RouterFunction(val target: Any, val opcode: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>, CallbackRegistry.BiPredicateInterface<Any?>, io.reactivex.functions.BiPredicate<Any, Any> {
    override fun apply(p1: Any): Any? {
        when (opcode) {
            0 -> {
                return (target as SelectorFunction)(p1) as Int
            }
            1 -> {
                return (target as SelectorFunction)(p1) as Function1<*, *>
            }
            4 -> {
                // Its one caller maps an order to the portfolio tab it shows (LambdaFunction 2).
                return (target as (Any?) -> Any?)(p1)
            }
            5 -> {
                return (target as MappingFunction2)(p1)
            }
            8 -> {
                // Opcode 8 requires a non-null result; a null from the selector throws
                // NullPointerException here.
                return (target as SelectorFunction)(p1)!!
            }
            9 -> {
                return (target as SelectorFunction)(p1) as Country
            }
            11 -> {
                return (target as SelectorFunction)(p1) as Double
            }
            12 -> {
                return (target as SwitchedFunction)(p1) as Map<*, *>
            }
            else -> {
                return (target as MappingFunction2)(p1) as PositionDetails
            }
        }
    }

    /**
     * Opcode 3 and the default branch both call the SelectorFunction; only opcode 2 uses
     * MappingFunction2.
     */
    override fun test(p1: Any): Boolean {
        when (opcode) {
            2 -> {
                return (target as MappingFunction2)(p1) as Boolean
            }
            3 -> {
                return (target as SelectorFunction)(p1) as Boolean
            }
            else -> {
                return (target as SelectorFunction)(p1) as Boolean
            }
        }
    }

    /**
     * The two-argument test ignores the opcode and always delegates to the BiPredicateFunction
     * target.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        return (target as BiPredicateFunction)(p0, p1) as Boolean
    }

    /**
     * The activity is held through a WeakReference, so if it has been collected the user id and
     * connection are still reset but no restart happens.
     */
    override fun call(p1: Any?) {
        AppsFlyerLib.getInstance().setCustomerUserId(null)
        Core.connection().release()
        (target as WeakReference<LanteRelActivity?>).get()?.let { activityRef -> ActivityUtils.restart(activityRef) }
    }
}

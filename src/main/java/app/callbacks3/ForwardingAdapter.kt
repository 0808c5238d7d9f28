/*
 * Adapts one target object to RxJava Function and BiConsumer and AndroidX Supplier by casting it
 * to the type each call expects and forwarding to it. Only apply reads mode; accept and get ignore
 * it, so one instance can serve whichever interface the caller uses.
 */
package app.callbacks3

import android.view.ViewConfiguration
import androidx.core.util.Supplier
import app.dispatch.ActionHandler
import auth.DispatchFunction
import app.keyboard.MapFunction
import com.quavenor.instruments.Instrument
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

class ForwardingAdapter(val target: Any, val mode: Int) : Function<Any, Any>, Supplier<Any>, BiConsumer<Any?, Any?>,
    io.sentry.Z_2.b_2 {

    override fun accept(p0: Any?, p1: Any?) {
        (target as app.actions.BiConsumerAction).invoke(p0, p1)
    }

    override fun apply(p0: Any): Any? {
        // Modes 8, 11, 13 and any above 14 reach the last branch, which expects a List; each
        // casting branch throws ClassCastException if the mapped value has another type.
        return when (mode) {
            // The !! turns a null result from the writer into a NullPointerException instead of
            // returning null to RxJava.
            0 -> (target as LocalizationStateWriter).invoke(p0)!!
            1 -> (target as MapFunction).invoke(p0) as Instrument
            2 -> (target as app.dispatch.Mapper).invoke(p0)
            3 -> (target as MapFunction).invoke(p0) as List<*>
            4 -> (target as MapFunction).invoke(p0) as Int
            5 -> (target as DispatchFunction).invoke(p0)
            6 -> (target as app.dispatch.Mapper).invoke(p0)
            7 -> (target as MapFunction).invoke(p0) as Double
            9 -> (target as MapFunction).invoke(p0) as List<*>
            10 -> (target as ActionHandler).invoke(p0)
            12 -> (target as MapFunction).invoke(p0) as List<*>
            14 -> (target as MapFunction).invoke(p0)
            else -> (target as MapFunction).invoke(p0) as List<*>
        }
    }

    override fun b(): Any? {
        return (target as io.sentry.a0_2).m()
    }

    override fun get(): Any {
        // Returns the scaled minimum fling velocity, in pixels per second, for the target
        // configuration.
        return (target as ViewConfiguration).scaledMinimumFlingVelocity
    }
}

/*
 * Wraps one target object so it can be handed to code that expects a mapper, a predicate, a Play
 * services failure listener or the E0_2.a_2 callback. apply and test switch on the same index to
 * decide which type the target is cast to before it is called, and they return its result.
 * onFailure and a do not look at the index. The caller has to pair the index with a target of the
 * matching type, because a mismatch only shows up as a ClassCastException when a call is made.
 */
package app.functions

import com.google.android.gms.tasks.OnFailureListener
import com.quavenor.kyc.document.upload.poi.DocumentMapper
import converters.ResultConverter
import filters.ItemFilter
import functional.Mapper
import functional.Predicate
import handlers.ValueHandler
import io.sentry.B0_2
import io.sentry.E0_2
import io.sentry.L_2
import reactive.Emitter
import sources.SourceMapper
import transformers.DataTransformer

// Adapts the wrapped target to several callback interfaces; index selects how the target is invoked.
class FlatMapFunction(@JvmField val target: Any?, @JvmField val index: Int) :
    Mapper<Any, Any?>, E0_2.a_2, Predicate<Any>, OnFailureListener {

    /**
     * Ignores its argument and passes a newly constructed B0_2 to the target's y.
     */
    override fun a(value: B0_2) {
        val created = B0_2()
        (target as L_2).y(created)
    }

    override fun apply(o: Any): Any? {
        val target = this.target
        // Indices 14, 16, 18, 19 and anything above 20 reach the else branch, which treats the
        // target as a plain one-argument function.
        return when (index) {
            0 -> (target as MappingFunction).invoke(o)
            1 -> (target as ResultConverter).invoke(o)
            2 -> (target as MappingFunction).invoke(o)
            3 -> (target as ValueHandler).invoke(o)
            4 -> (target as MappingFunction).invoke(o)
            5 -> (target as MappingFunction).invoke(o)
            6 -> (target as MappingFunction).invoke(o)
            7 -> (target as ResultConverter).invoke(o)
            8 -> (target as SourceMapper).invoke(o)
            9 -> (target as MappingFunction).invoke(o)
            10 -> (target as ValueHandler).invoke(o)
            11 -> (target as DocumentMapper).invoke(o)
            12 -> (target as MappingFunction).invoke(o)
            13 -> (target as DataTransformer).invoke(o)
            15 -> (target as MappingFunction).invoke(o)
            17 -> (target as MappingFunction).invoke(o)
            20 -> (target as DataTransformer).invoke(o)
            else -> (target as Function1<Any?, Any?>).invoke(o)
        }
    }

    /**
     * Forwards the failure to the wrapped emitter, so the stream ends with this exception as its
     * error.
     */
    override fun onFailure(it: Exception) {
        (target as Emitter<*>).onError(it)
    }

    override fun test(o: Any): Boolean {
        // The target's result is cast to Boolean, so a target that returns any other type, or
        // null, throws instead of giving a test result.
        return when (index) {
            16 -> (target as MappingFunction).invoke(o) as Boolean
            18 -> (target as ItemFilter).invoke(o) as Boolean
            else -> (target as MappingFunction).invoke(o) as Boolean
        }
    }
}

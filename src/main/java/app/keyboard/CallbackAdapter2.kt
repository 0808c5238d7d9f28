/*
 * Wraps a target object so it can serve as a keypad key listener, an RxJava Function or Predicate,
 * an androidx future Resolver or a Sentry callback, whichever one the caller needs. Only apply
 * looks at kind. The other methods treat target as one fixed type, so an instance works only
 * through the interface that matches the target it was built with.
 */
package app.keyboard

import app.callbacks3.ActionLambda
import androidx.camera.video.internal.encoder.BufferCopiedEncodedData
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.base.Optional
import com.quavenor.core.features.limit.LeveragesLimitParams
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.KeyboardAdapter
import com.quavenor.widget.numpad.NumPad
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.sentry.Z_2
import io.sentry.a0_2
import lists.ListMapper
import app.ui.callbacks2.MappingLambda
import outcomes.Outcome
import singles.SingleProvider
import java.util.concurrent.atomic.AtomicReference

/** Adapts the lambda selected by [kind] to keypad, RxJava, future and Sentry callbacks. */
class CallbackAdapter2(val target: Any?, val kind: Int) :
    NumPad.OnKeyClickListener,
    Function<Any, Any>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Z_2.b_2,
    Predicate<Any> {

    /**
     * Forwards the pressed key code to the keyboard adapter's key listener.
     */
    override fun onKeyClick(key: Int) {
        (target as KeyboardAdapter).keyListener.invoke(key)
    }

    /**
     * Casts the lambda's result to the type the Rx operator expects; kinds 6, 13 and any other
     * unlisted value fall to the SingleProvider branch, and a result of the wrong type throws
     * ClassCastException.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            1 -> (target as ListMapper).invoke(value) as List<*>
            2 -> (target as ActionLambda).invoke(value) as Function1<*, *>
            3 -> (target as MappingLambda).invoke(value) as Map<*, *>
            4 -> (target as MappingLambda).invoke(value) as LeveragesLimitParams
            5 -> (target as MappingLambda).invoke(value) as Double
            7 -> (target as ActionLambda).invoke(value) as io.reactivex.MaybeSource<*>
            8 -> (target as MappingLambda).invoke(value) as List<*>
            9 -> (target as ActionLambda).invoke(value) as CompletableSource
            10 -> (target as MappingLambda).invoke(value) as Set<*>
            11 -> (target as MappingLambda).invoke(value) as List<*>
            12 -> (target as MappingLambda).invoke(value) as Optional<*>
            14 -> (target as ActionLambda).invoke(value) as Outcome
            else -> (target as SingleProvider).invoke(value) as io.reactivex.SingleSource<*>
        }
    }

    /**
     * Hands the AtomicReference and the completer on; under the androidx Resolver contract, the
     * returned object serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return BufferCopiedEncodedData.a(target as AtomicReference<*>, completer)
    }

    override fun b(): Any? {
        return (target as a0_2).H()
    }

    /**
     * The lambda's result is the predicate's answer, so a non-Boolean result throws
     * ClassCastException.
     */
    override fun test(value: Any): Boolean {
        return (target as MappingLambda).invoke(value) as Boolean
    }
}

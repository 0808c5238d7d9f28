/*
 * Adapts one target object to several callback interfaces: RxJava Predicate and Function,
 * OnFailureListener, the CallbackToFutureAdapter resolver and if__2.do_. In test and apply, t
 * selects the target's type and the expected result type. Every other method ignores t and casts
 * target to the one type it needs. Which methods may be called therefore depends on what target
 * holds; a wrong call throws ClassCastException.
 */
package app.functions

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callbacks3.StateHandler
import app.lambda.PromoRouter
import app.results.ResultState
import com.google.android.gms.tasks.OnFailureListener
import com.iproov.sdk.long_.if__2
import com.iproov.sdk.super_.case_
import com.quavenor.core.util.Optional
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair

@Suppress("UseCheckOrError")
class ForwardingCallback(val target: Any, val t: Int) : Predicate<Any>, Function<Any, Any>, OnFailureListener,
    CallbackToFutureAdapter.Resolver<Any>, if__2.do_ {
    override fun test(p0: Any): Boolean {
        // Only code 0 uses ParamActionFunction; every other code treats the target as a
        // StateHandler.
        return when (t) {
            0 -> (target as ParamActionFunction).invoke(p0) as Boolean
            else -> (target as StateHandler).invoke(p0) as Boolean
        }
    }

    override fun apply(p1: Any): Any {
        // Codes 3, 10 and the else branch use a PromoRouter and expect Int, Optional and String in
        // that order; codes 1, 4, 5, 8 and 9 use a StateHandler.
        return when (t) {
            3 -> (target as PromoRouter).invoke(p1) as Int
            5 -> (target as StateHandler).invoke(p1) as Pair<*, *>
            1 -> (target as StateHandler).invoke(p1) as ResultState
            4 -> (target as StateHandler).invoke(p1) as ResultState
            8 -> (target as StateHandler).invoke(p1) as ResultState
            9 -> (target as StateHandler).invoke(p1) as io.reactivex.SingleSource<*>
            10 -> (target as PromoRouter).invoke(p1) as Optional<*>
            else -> (target as PromoRouter).invoke(p1) as String
        }
    }

    /**
     * A failed Task ends the target Completable with the same exception.
     */
    override fun onFailure(p0: Exception) {
        (target as io.reactivex.CompletableEmitter).onError(p0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // The value EncoderImpl.o returns becomes the result of attachCompleter, which
        // CallbackToFutureAdapter keeps as the future's debug tag.
        return EncoderImpl.o(target as AtomicReference<CallbackToFutureAdapter.Completer<*>>, completer)
    }

    override fun askForPermissions() {
        case_.u(target as case_)
    }
}

/*
 * Adapts wrapped callables to RxJava, Google Play services task and AndroidX
 * CallbackToFutureAdapter callback interfaces by casting target and forwarding each call. Only
 * apply reads kind, and it uses kind to decide which target type to expect and how to cast the
 * result. test, accept, onFailure and attachCompleter ignore kind and always assume one fixed
 * target type. As a result, the creator must pair target with the interface the instance is
 * actually handed to.
 */
package app.functions2

import app.account.AccountCallback
import app.callbacks4.ManagerCallback
import app.kyc.questionnaire.Converter
import app.data.DataSource
import app.instruments.functions.ExpirationRefresher
import app.functions12.FragmentActionFunction
import app.supply.Supplier2
import app.actions2.ViewModelAction
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnFailureListener
import com.quavenor.core.util.Optional

/**
 * Forwards the callback interfaces below to the wrapped [target], selected by [kind].
 */
class ForwardingAdapter(val target: Any, val kind: Int) :
    io.reactivex.functions.Function<Any, Any>,
    io.reactivex.functions.Predicate<Any>,
    OnFailureListener,
    CallbackToFutureAdapter.Resolver<Any>,
    io.reactivex.functions.BiConsumer<Any, Any> {

    /**
     * target must be an ActionFunction whose own kind returns a Boolean, such as 0, 3 or 12;
     * otherwise the Boolean cast throws.
     */
    override fun test(t: Any): Boolean = (target as ActionFunction).invoke(t) as Boolean

    override fun accept(u: Any, v: Any) {
        (target as AccountCallback).invoke(u, v)
    }

    /**
     * Each result is cast to the source type the calling RxJava operator expects. The adapter's
     * kind is separate from any ActionFunction's own kind.
     */
    override fun apply(t: Any): Any = when (kind) {
        1 -> (target as ExpirationRefresher).invoke(t as Boolean) as io.reactivex.CompletableSource
        2 -> (target as ActionFunction).invoke(t) as org.reactivestreams.Publisher<*>
        4 -> (target as ManagerCallback).invoke(t) as org.reactivestreams.Publisher<*>
        5 -> (target as FragmentActionFunction).invoke(t) as org.reactivestreams.Publisher<*>
        8 -> (target as Converter).invoke(t) as io.reactivex.SingleSource<*>
        9 -> (target as ViewModelAction).invoke(t) as DataSource
        10 -> (target as ViewModelAction).invoke(t) as org.reactivestreams.Publisher<*>
        11 -> (target as ViewModelAction).invoke(t) as io.reactivex.MaybeSource<*>
        12 -> (target as Supplier2).invoke(t) as io.reactivex.CompletableSource
        14 -> (target as ActionFunction).invoke(t) as org.reactivestreams.Publisher<*>
        else -> (target as ViewModelAction).invoke(t) as Optional<*>
    }

    /**
     * The task failure is forwarded as the error of the wrapped Single's emitter.
     */
    override fun onFailure(e: Exception) {
        (target as io.reactivex.SingleEmitter<*>).onError(e)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        // The returned object is the one CallbackToFutureAdapter keeps as the debug label of the
        // future.
        return Camera2CameraControl.c(target as Camera2CameraControl, completer)
    }
}

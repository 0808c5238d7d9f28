/*
 * Implements several RxJava functional interfaces plus SingleOnSubscribe, and delegates each call
 * to `target`. In most methods `target` is a Kotlin function of matching arity, and the result is
 * cast to the expected type. The one-argument `apply` and `test` use `kind` to choose the result
 * cast or predicate behaviour. `subscribe` instead treats `target` as the application and turns
 * the Firebase app-instance-id task into a Single emission. Which method runs depends on the Rx
 * operator the instance is passed to.
 */
package app.functions

import app.analytics.AnalyticsExecutor
import app.analytics.AppInstanceIdCallable
import app.taskcallbacks.SuccessListenerAdapter
import app.taskhandlers.CanceledListenerAdapter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.kyc.document.upload.poi.KycPoiDocumentRepository
import com.quavenor.menu.funds.FundsViewModel
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6
import io.reactivex.functions.Predicate
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Any of these interfaces can be invoked on any instance. A call whose arity does not match the
 * function type in `target` fails with ClassCastException.
 */
class PromoRouter(val target: Any, val kind: Int) :
    Predicate<Any>,
    Function<Any, Any>,
    Function4<Any, Any, Any, Any, Any>,
    BiPredicate<Any, Any>,
    Function6<Any, Any, Any, Any, Any, Any, Any>,
    SingleOnSubscribe<Any> {

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any, p5: Any): Any {
        // The function must return a Boolean. It is boxed and returned as Any.
        return (this.target as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(p0, p1, p2, p3, p4, p5) as Boolean
    }

    override fun apply(p0: Any): Any {
        val function = this.target
        val mode = this.kind
        // Kinds 17, 18, 13, 9, 5 and 10 add a checked cast, so a result of the wrong type fails
        // here. All other kinds return the result unchanged.
        if (mode == 17) {
            return (function as (Any?) -> Any?).invoke(p0) as BinaryOption
        }
        if (mode == 18) {
            return (function as (Any?) -> Any?).invoke(p0) as MarginAsset
        }
        // Kinds 14 and 11 read a companion object before invoking. Otherwise they return the same
        // thing as kinds 12, 6, 3, 2, 1 and any unlisted kind.
        if (mode != 13) {
            if (mode == 14) {
                val portfolioCompanion = MicroPortfolioFragment.Companion
                return (function as (Any?) -> Any).invoke(p0)
            }
            if (mode == 11) {
                val fundsCompanion = FundsViewModel.Companion
                return (function as (Any?) -> Any).invoke(p0)
            }
            if (mode == 12) {
                return (function as (Any?) -> Any).invoke(p0)
            }
            if (mode == 9) {
                return (function as (Any?) -> Any?).invoke(p0) as List<*>
            }
            if (mode == 6) {
                return (function as (Any?) -> Any).invoke(p0)
            }
            if (mode == 3) {
                return (function as (Any?) -> Any).invoke(p0)
            }
            if (mode == 2) {
                return (function as (Any?) -> Any).invoke(p0)
            }
            if (mode == 5) {
                return (function as (Any?) -> Any?).invoke(p0) as Currency
            }
            if (mode == 10) {
                return (function as (Any?) -> Any?).invoke(p0) as Pair<*, *>
            }
            if (mode == 1) {
                return (function as (Any?) -> Any).invoke(p0)
            }
            return (function as (Any?) -> Any).invoke(p0)
        } else {
            // For kind 13, the function's result must be an array of PoiDocument.
            return (function as (Any?) -> Any?).invoke(p0) as Array<KycPoiDocumentRepository.PoiDocument>
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val application = this.target as IQHorApplication
        val analytics = FirebaseAnalytics.getInstance(application)
        var task: Task<String>
        try {
            // Lazily creates the shared executor that resolves the app instance id
            val executor = synchronized(FirebaseAnalytics::class.java) {
                if (analytics.b == null) {
                    analytics.b = AnalyticsExecutor(0, 1, 30L, TimeUnit.SECONDS, ArrayBlockingQueue(100))
                }
                analytics.b
            }
            task = Tasks.call(executor, AppInstanceIdCallable(analytics))
        } catch (e: RuntimeException) {
            analytics.a.zza(5, "Failed to schedule task for getAppInstanceId", null, null, null)
            task = Tasks.forException(e)
        }
        // The success, failure and cancel outcomes are each routed through adapters that wrap the
        // same emitter, so exactly one listener fires for the finished task.
        val successFunction = EmitterFunction(emitter, 14)
        task.addOnSuccessListener(SuccessListenerAdapter(successFunction, 17))
            .addOnFailureListener(EmitterErrorHandler(emitter, 19))
            .addOnCanceledListener(CanceledListenerAdapter(emitter, 15))
    }

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any {
        // For the four-argument form, the result must itself be a one-argument Kotlin function.
        return (this.target as (Any?, Any?, Any?, Any?) -> Any?).invoke(p0, p1, p2, p3) as Function1<*, *>
    }

    override fun test(p0: Any, p1: Any): Boolean {
        return (this.target as (Any?, Any?) -> Any?).invoke(p0, p1) as Boolean
    }

    override fun test(p0: Any): Boolean {
        // Kind 16 calls the function only for its side effect and rejects every item.
        if (this.kind == 16) {
            (this.target as (Any?) -> Any?).invoke(p0)
            return false
        }
        if (this.kind == 0) {
            // With kind 0, `target` must be a PopupLiveDataObserver built with kind 0, since only
            // that branch returns a Boolean; any other observer kind fails this cast.
            return (this.target as PopupLiveDataObserver).invoke(p0) as Boolean
        }
        // Kind 7 behaves exactly like the fallback below.
        if (this.kind == 7) {
            return (this.target as (Any?) -> Any?).invoke(p0) as Boolean
        }
        return (this.target as (Any?) -> Any?).invoke(p0) as Boolean
    }
}

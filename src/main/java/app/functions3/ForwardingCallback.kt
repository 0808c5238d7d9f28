/*
 * Adapts one delegate object to several callback interfaces: RxJava Function, Predicate and
 * FlowableOnSubscribe, an OnFailureListener, MimeTypesProvider, EventListener and F0_2. Each
 * method casts delegate to the type it expects. Only apply reads caseIndex, to pick a delegate
 * call and cast its result. The other methods ignore caseIndex, so an instance works only through
 * the interface that matches the delegate it was built with. A mismatched delegate shows up as
 * ClassCastException at call time. The result types required here match MixedFunction's branches:
 * Pair for its case 0, PendingDetailsState for case 1, List for case 2 and Boolean only for its
 * last branch.
 */
package app.functions3

import app.adapters.FunctionAdapter
import app.amounts.AmountFunction
import app.callbacks4.ActionHandlerFunction
import app.callbacks4.DispatchFunction3
import app.callbacks4.MultiConsumer
import app.callbacks4.MultiScreenConsumer
import app.callbacks4.SwitchFunction
import app.consumers.DebouncedFunction
import app.details.PendingDetailsState
import app.dispatch.IndexedFunction
import app.events.EventListener
import app.feeds.SignalsFeed
import app.fragment.factory.FunctionConsumer
import app.functions9.DispatchingAdapter
import app.lambda.FragmentUtils
import app.callbacks7.DispatchFunction
import app.orders.OrderDetailsHost
import app.result.ResultMapper
import app.signals.SignalMapper
import app.viewutils.LambdaDispatcher
import com.google.android.gms.tasks.OnFailureListener
import com.quavenor.core.connect.http.MimeType
import com.quavenor.core.features.instant.InstantAppDataViewModel
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.MimeTypesProvider
import com.quavenor.kyc.document.upload.widget.KycAddFilesBottomSheet
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsViewModel
import com.quavenor.view.LocalToast
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import io.reactivex.processors.PublishProcessor
import io.sentry.F0_2
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

class ForwardingCallback(private val delegate: Any, val caseIndex: Int) : io.reactivex.functions.Function<Any?,Any?>, OnFailureListener, MimeTypesProvider, io.reactivex.functions.Predicate<Any?>, EventListener, F0_2, io.reactivex.FlowableOnSubscribe<Any> {
    /**
     * Each cast after invoke checks only the result's type. For example, index 1 throws if
     * DispatchFunction3 returns anything other than a CompletableSource.
     */
    override fun apply(p0: Any?): Any? {
        val delegate = delegate
        when(caseIndex){
            0 -> return (delegate as MixedFunction).invoke(p0) as Pair<*,*>
            1 -> return (delegate as DispatchFunction3).invoke(p0) as io.reactivex.CompletableSource
            2 -> return (delegate as IndexedFunction).invoke(p0) as io.reactivex.CompletableSource
            3 -> return (delegate as MixedFunction).invoke(p0) as PendingDetailsState
            5 -> return (delegate as MixedFunction).invoke(p0) as List<*>
            6 -> return (delegate as IndexedFunction).invoke(p0) as List<*>
            // Index 8 ignores p0 and returns the host's current state.
            8 -> return (delegate as OrderDetailsHost).state
            10 -> return (delegate as IndexedFunction).invoke(p0) as List<*>
            12 -> return (delegate as AmountFunction).invoke(p0) as BigDecimal
            13 -> return (delegate as DispatchFunction3).invoke(p0) as org.reactivestreams.Publisher<*>
            14 -> return (delegate as IndexedFunction).invoke(p0) as List<*>
            16 -> return (delegate as DispatchFunction3).invoke(p0) as io.reactivex.SingleSource<*>
            18 -> return (delegate as IndexedFunction).invoke(p0) as String
            19 -> return (delegate as Function1<Any?, Any?>).invoke(p0) as Int
            20 -> return (delegate as DispatchFunction3).invoke(p0) as org.reactivestreams.Publisher<*>
        }
        // Indexes 4, 7, 9, 11, 15 and 17, and any index outside 0 to 20, end up here with the same
        // behaviour as 13 and 20.
        return (delegate as DispatchFunction3).invoke(p0) as org.reactivestreams.Publisher<*>
    }
    /**
     * Sets up two subscriptions and adds their Disposables to the view model's disposables, so
     * their lifetime follows that container, not the emitter.
     */
    override fun subscribe(subscriber: io.reactivex.FlowableEmitter<Any>) {
        val signalsViewModel: SignalsViewModel = this.delegate as SignalsViewModel
        val publishProcessor: PublishProcessor<SignalFilter> = signalsViewModel.filters
        val scheduler = RxSchedulers.main
        // share gives the filters processor one upstream subscription. observeOn moves filters to
        // the main scheduler before SignalMapper's Single is switched in. When a newer filter
        // arrives, switchMapSingle drops the older Single that is still pending.
        val flowable = publishProcessor.share().observeOn(scheduler)
        val flowable2 = FlowableSwitchMapSingle(flowable, FunctionAdapter(SignalMapper(10), 13) as io.reactivex.functions.Function<SignalFilter, io.reactivex.SingleSource<Any>>, false)
        signalsViewModel.disposables.add(flowable2.subscribe(FunctionConsumer(LambdaDispatcher(subscriber, 12), 3), MultiConsumer(ResultMapper(8), 8)))
        // ALL is pushed only after the subscription above exists, because a PublishProcessor keeps
        // no value and an earlier emission would be lost.
        publishProcessor.onNext(SignalFilter.ALL)
        // SignalsFeed.updates must already hold a Flowable, or this cast fails.
        val updates = SignalsFeed.updates.value as io.reactivex.Flowable<*>
        val flowable3 = updates.map(DispatchingAdapter(SwitchFunction(9), 7)).observeOn(scheduler)
        signalsViewModel.disposables.add(flowable3.subscribe(DebouncedFunction(DispatchFunction(subscriber, 13), 5), MultiScreenConsumer(ActionHandlerFunction(11), 8)))
    }
    /**
     * Any failure resets the instant-app state to State(false), and the exception itself is never
     * inspected.
     */
    override fun onFailure(e: Exception) {
        val instantAppDataViewModel = delegate as InstantAppDataViewModel
        instantAppDataViewModel.states.onNext(InstantAppDataViewModel.State(false))
    }
    override fun getMimeTypes(): Array<String> {
        val kycAddFilesBottomSheet: KycAddFilesBottomSheet = delegate as KycAddFilesBottomSheet
        // JPG and PNG are always offered. PDF is added as a third type only when the bottom
        // sheet's arguments set ARG_ALLOW_PDF to true.
        val arrayList = arrayListOf(MimeType.JPG.getValue(), MimeType.PNG.getValue())
        if (FragmentUtils.getArgs(kycAddFilesBottomSheet).getBoolean("ARG_ALLOW_PDF")) {
            arrayList.add(MimeType.PDF.getValue())
        }
        return arrayList.toTypedArray()
    }
    override fun c(scope: io.sentry.L_2) {
        val currentMillis: AtomicLong = (delegate as io.sentry.android.core.O_2).a
        // The counter is written only while it reads 0, so later calls keep the first date's
        // milliseconds.
        if (currentMillis.get() == 0L) {
            val session = scope.r()
            if (session != null) {
                val date: Date? = session.a
                // The time is read from a clone of the date, and only when that date is non-null.
                // A null scope result or null date leaves the counter at 0.
                if ((date?.clone() as Date?) != null) {
                    val currentDate = (date!!.clone() as Date).time
                    currentMillis.set(currentDate)
                }
            }
        }
    }
    override fun onEvent(vararg args: Any?) {
        (this.delegate as LocalToast).dismiss()
    }
    /**
     * The delegate must return a Boolean, and of MixedFunction's branches only the final margin
     * check does that.
     */
    override fun test(p0: Any?): Boolean {
        val boolean = delegate
        return (boolean as MixedFunction).invoke(p0) as Boolean
    }
}

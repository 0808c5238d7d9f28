/*
 * Holds the email confirmation screen's state and its timers. The time of the last code request is
 * loaded from per-user prefs into a behavior processor. The init chain switches over that time to
 * drive a countdown, maps each step to whether a resend is allowed, and writes that into canResend
 * only when the value changes. Two publish processors act as delayed triggers: inputDelaySignal
 * runs its handler on the main thread 200 ms after each emission, and resendTimerSignal runs its
 * handler 1000 ms after each emission. All three subscriptions are registered through
 * addDisposable.
 */
package com.quavenor.emailconfirmation.confirm

import adapters.MapFunctionAdapter
import adapters.RequestTimeSwitch
import adapters.SwitchFunctionAdapter
import androidx.lifecycle.MutableLiveData
import authterms.AuthTermsMapper
import base.BaseViewModel
import callbacks.CountdownCallback
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.emailconfirmation.EmailSelectionViewModel
import confirmcode.ConfirmCodeHelper
import consumers.CanResendSetter
import consumers.NextConsumer
import consumers.ResultConsumer
import app.emailconfirm.di.EmailAnalyticsSwitch
import emailconfirm.ErrorConsumerAdapter
import app.emailconfirm.di.MappingFunction
import emailconfirm.NamedViewModel
import emailconfirm.ResendRequestHandler
import errors.DelayErrorHandler
import handlers.ErrorPrinter
import inputerrors.InputErrorHandler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import livedata.MutableLiveData2
import screens.InputDelayHandler
import auth.AuthSession
import auth.ChartData

class EmailConfirmViewModel(
    val authRequests: AuthTermsMapper,
    val timeManager: ChartData,
    val selectionViewModel: EmailSelectionViewModel,
    val analytics: EmailAnalyticsSwitch,
    val email: String,
    val standalone: Boolean,
    val config: NamedViewModel,
    val confirmCodeHelper: ConfirmCodeHelper,
    val authManager: AuthSession
) : BaseViewModel() {

    val resendTimerSignal: PublishProcessor<Unit> = PublishProcessor.create()

    val inputDelaySignal: PublishProcessor<Unit> = PublishProcessor.create()

    val prefs: CrossLogoutUserPrefs = CrossLogoutUserPrefs.getForCurrentUser()

    /**
     * Seeded with the stored time_request_email_confirm value, or 0 when none is stored, so the
     * countdown chain always has a first value.
     */
    val lastRequestTime: IQBehaviorProcessor<Long> =
        IQBehaviorProcessor.create(prefs.preferences.getLong("time_request_email_confirm", 0L))

    val emailTextData: MutableLiveData<String> = MutableLiveData()

    /**
     * This is the same object as emailTextData, so a write through either name reaches the
     * fragment's observer.
     */
    val emailText: MutableLiveData<String> = emailTextData

    /** The same text as [emailTextData], under the name the resend countdown writes it by. */
    val mutableEmailText: MutableLiveData<String> get() = emailTextData

    /**
     * Starts true, so the resend link can be used before the countdown emits anything.
     */
    val canResendData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    /**
     * This is the same object as canResendData, which ResendCodeSpan sets to false directly on
     * click.
     */
    val canResend: MutableLiveData<Boolean> = canResendData

    val toastEvent: MutableLiveData2<String> = MutableLiveData2()

    /**
     * This is the same object as toastEvent, and it is what the fragment observes for toast text.
     */
    val toastMessage: MutableLiveData2<String> = toastEvent

    val clearCodeEvent: MutableLiveData2<Unit> = MutableLiveData2()

    /**
     * Starts at DEFAULT, so the first observation only refreshes the digits.
     */
    val otpStatus: MutableLiveData<OTPStatus> = MutableLiveData<OTPStatus>(OTPStatus.DEFAULT)

    /** Whether the screen shows its progress; hidden until a request starts. */
    val progress = Progress()

    /** One event for each confirmation that failed. */
    val failures: PublishProcessor<Unit> = PublishProcessor.create()

    /** The visibility of the screen's progress, as its observers see it. */
    class Progress : MutableLiveData<Boolean>(false) {
        /** Shows or hides the progress; may be called from any thread. */
        fun setVisible(visible: Boolean) {
            // postValue is used because setValue may only run on the main thread. Several posts
            // made before the main thread runs deliver only the last value.
            postValue(visible)
        }
    }

    init {
        // observeOn moves the switchMap and countdown work onto the io scheduler.
        // distinctUntilChanged stops repeated equal results from setting canResend again.
        val enabledObs = lastRequestTime
            .observeOn(RxSchedulers.ioScheduler)
            .switchMap(SwitchFunctionAdapter(RequestTimeSwitch(this, 2), 2))
            .doOnNext(NextConsumer(CountdownCallback(this, 2), 2))
            .map(MapFunctionAdapter(MappingFunction(0), 3))
            .distinctUntilChanged()
            .subscribe(
                ResultConsumer(CanResendSetter(this, 3), 2),
                ErrorConsumerAdapter(ErrorPrinter(1), 0)
            )
        addDisposable(enabledObs)

        // Each emission on inputDelaySignal reaches its handler 200 ms later, on the main thread.
        val delayResultInput =
            inputDelaySignal.delay(200, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainScheduler)
                .subscribeBy(
                    onError = InputErrorHandler(2),
                    onNext = InputDelayHandler(this, 2)
                )
        addDisposable(delayResultInput)

        // No observeOn is applied here, so the handler runs on the scheduler that delay uses
        // (RxJava's computation scheduler) 1000 ms after each emission.
        val delayRequest = resendTimerSignal.delay(1000, TimeUnit.MILLISECONDS).subscribeBy(
            onError = DelayErrorHandler(1),
            onNext = ResendRequestHandler(this, 0)
        )
        addDisposable(delayRequest)
    }
}

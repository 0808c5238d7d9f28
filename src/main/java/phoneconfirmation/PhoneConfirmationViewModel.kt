/*
 * Drives the code-confirmation screen. requestCode asks the injected PhoneVerifier to send a code,
 * and submitCode verifies a five-character entry. Results surface as otpStatus, codeEvent and
 * codeLiveData. Expiration state and navigation actions are delegated to the injected tracker and
 * to CountryNavigation.
 */
package phoneconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.di.CommonProvider
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import com.quavenor.phoneconfirmation.confirm.OtpStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import livedata.MutableLiveData2
import navigation.NavigationActionsSource
import phone.country.CountryNavigation
import phoneverification.PhoneVerifier
import viewmodel.BaseViewModel

class PhoneConfirmationViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted val selectionViewModule: PhoneSelectionViewModel,
    @Assisted val useCase: PhoneVerifier,
    @Assisted val phone: String,
    @Assisted val mode: PhoneConfirmationMode,
    private val commonProvider: CommonProvider,
    private val expirationUseCase: ExpirationTracker,
    private val config: TimeoutConfig,
    private val navigation: CountryNavigation,
    disposableUseCase: DisposableStateHost
) : BaseViewModel(), ExpirationTracker by expirationUseCase,
        NavigationActionsSource by navigation {

    /**
     * Each emission calls requestCode again after the configured delay, which is 1000 ms with the
     * default TimeoutConfig.
     */
    private val resendTrigger = PublishProcessor.create<Unit>()

    /**
     * Backed by the SavedStateHandle under this key, so the typed code is restored after the
     * process is recreated. It starts as an empty string.
     */
    val codeLiveData = savedStateHandle.getLiveData("codeLivedData", "")

    val otpStatus = MutableLiveData(OtpStatus.DEFAULT)
    val codeEvent = MutableLiveData2<String>()
    val confirmEvent = MutableLiveData2<String>()

    init {
        addDisposable(disposableUseCase)

        // The empty error handler ends this subscription silently if the stream fails.
        val disposable = resendTrigger
            .delay(config.timeoutValue, config.timeoutUnit)
            .subscribe(
                { requestCode() },
                { }
            )
        addDisposable(disposable)
    }

    /**
     * A successful send restarts expiration tracking through reset(), and a failure marks the OTP
     * as BAD.
     */
    fun requestCode() {
        this.useCase.sendCode(phone)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                reset()
            }, {
                otpStatus.value = OtpStatus.BAD
            })
            .let { addDisposable(it) }
    }

    /**
     * For example, "1234" only resets the status to DEFAULT, while "12345" triggers verification.
     * On success codeEvent receives the code, and on failure otpStatus becomes BAD.
     */
    fun submitCode(code: String) {
        // Only a complete code is sent for verification
        if (code.length == 5) {
            addDisposable(
                useCase.verifyCode(phone, code)
                    .observeOn(RxSchedulers.mainScheduler)
                    .subscribeBy(
                        onSuccess = { codeEvent.value = code },
                        onError = {
                            otpStatus.postValue(OtpStatus.BAD)
                        })
            )
        } else {
            otpStatus.postValue(OtpStatus.DEFAULT)
        }

        // Every call stores the typed text, whether or not it is complete.
        codeLiveData.postValue(code)
    }

    /**
     * Forwards to the injected tracker, the same target the class-level delegation uses.
     */
    override fun reset() {
        expirationUseCase.reset()
    }
}

/*
 * Holds the terms part of the deposit screen. It provides termsAccepted, derived by
 * BanStatusMapper from the chosen cashbox item and the privacy-policy-card flag. It also provides
 * the payment-agent flag and the terms box's saved state. Every DisposableStateHost operation is
 * forwarded to the shared DefaultDisposableStateHost.
 */
package com.quavenor.deposit.dark.perform

import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.lambda.CoreUtils
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.deposit.DepositSelectionViewModel
import deposit.warning.KycWarningFlow
import deposit.warning.TermsAcceptedFallback
import features.FeatureChecks
import features.FeaturesProvider
import app.sybefen.verify.SwitchFunction0
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.combineLatest
import mappers.BanStatusMapper

class TermsUseCaseImpl(
    val features: FeaturesProvider,
    val disposableUseCase: DefaultDisposableStateHost,
    val cashbox: CashBoxRequests,
    val fieldAvailabilityUseCase: KycWarningFlow,
    depositSelectionViewModel: DepositSelectionViewModel
) : DisposableStateHost {

    companion object {

        val TAG: String = CoreUtils.tagOf(TermsUseCaseImpl::class.java)
    }

    /**
     * Read once at construction; Flowable.just holds that single value, so a later change of the
     * flag is not seen, unlike agentState.
     */
    val privacyPolicyCardEnabled = Flowable.just(
        FeatureChecks.isEnabled(features, "show-privacy-policy-card-method")
    )

    /**
     * combineLatest waits for a first item from both streams, then emits on each change of the
     * cashbox item. An error yields TermsAcceptedFallback's value and ends the stream.
     */
    val termsAccepted: LiveData<Boolean> = depositSelectionViewModel.observeCashboxItem()
        .combineLatest(privacyPolicyCardEnabled)
        .map(BanStatusMapper(7))
        .onErrorReturn(TermsAcceptedFallback())
        .toLiveData()

    /**
     * Delegated to CoreUtils.lazyInit with a SwitchFunction0 over this instance.
     */
    val mediatedTermsState by CoreUtils.lazyInit(SwitchFunction0(this, 3))

    /**
     * Whether the deposit may be paid through a payment agent: the "deposit-payment-agent" feature,
     * again on each change; false when the flag can't be read.
     */
    val agentState: Flowable<Boolean> = features.observeEnabled("deposit-payment-agent")
        .onErrorReturnItem(false)

    /** Whether the screen shows the payment agent block: [agentState]. */
    val paymentAgentVisible: LiveData<Boolean> = agentState.toLiveData()

    /** The terms box's ticked state, which the terms box saves and the deposit screen observes. */
    val termsRepository = TermsRepository()

    /**
     * Each host member forwards to disposableUseCase. with() brings its extension functions into
     * scope, and this@ keeps the Disposable as the receiver rather than the host.
     */
    override fun Disposable.addDisposable() =
        with(disposableUseCase) { this@addDisposable.addDisposable() }

    override fun Disposable.autoDispose() {
        with(disposableUseCase) { this@autoDispose.autoDispose() }
    }

    override fun dispose() = disposableUseCase.dispose()

    override fun isDisposed() = disposableUseCase.isDisposed()

    /**
     * Runs on the shared host with the same default value and error callback.
     */
    override fun <T : Any> Flowable<T>.toState(defaulValue: T, onError: (Throwable) -> Unit): State<T> =
        with(disposableUseCase) { this@toState.toState(defaulValue, onError) }
}

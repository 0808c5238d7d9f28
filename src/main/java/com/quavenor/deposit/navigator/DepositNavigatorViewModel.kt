package com.quavenor.deposit.navigator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.PaymentMethodsData
import app.ui.callbacks2.DepositPayResultScreen
import com.quavenor.deposit.DepositSelectionViewModel
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * The deposit flow's own state, kept in [DepositNavigatorFragment]'s store: the commands and
 * result screens for the navigator, and an amount to start the deposit with.
 */
class DepositNavigatorViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun create(fragment: DepositNavigatorFragment): DepositNavigatorViewModel =
            ViewModelProvider(fragment.viewModelStore, ViewModelProvider.NewInstanceFactory.instance)
                .get(DepositNavigatorViewModel::class.java)
    }

    /** The amount to fill in first; the first deposit screen takes it (getAndSet(null)). */
    val presetAmount = AtomicReference<Double?>(null)

    private val pending = ConcurrentLinkedQueue<(DepositNavigatorFragment) -> Unit>()
    private val commandData = MutableLiveData<Unit>()

    /** Tells the navigator fragment that commands wait for [runCommands]. */
    val commands: LiveData<Unit> get() = commandData

    /** Result screens of a payment to open in the flow. */
    val screens = MutableLiveData<DepositPayResultScreen>()

    /** Runs [command] on the navigator fragment; may be called from any thread. */
    fun navigate(command: (DepositNavigatorFragment) -> Unit) {
        pending.add(command)
        commandData.postValue(Unit)
    }

    /** Runs, once each, the commands given since the last call. */
    fun runCommands(fragment: DepositNavigatorFragment) {
        while (true) {
            val command = pending.poll() ?: return
            command(fragment)
        }
    }

    /** The result screen opened last, so that a view made again doesn't open it twice. */
    internal var shownScreen: DepositPayResultScreen? = null

    /** The flow's shared selection, kept in the same store; set by whoever makes it there. */
    lateinit var selectionViewModel: DepositSelectionViewModel

    /** The load of the cashbox's payment methods, which the flow's first screen waits on. */
    val loadingEvent = LoadingEvent()

    /** The payment methods last loaded; null before a load and after a failed one. */
    val paymentData = MutableLiveData<PaymentMethodsData?>()

    /** Keeps [data] as the flow's payment methods ([paymentData]); may be called from any thread. */
    fun setPaymentData(data: PaymentMethodsData?) {
        paymentData.postValue(data)
    }

    /** A load under way: [loading] until it ends, then [error] holds why it failed (null when it didn't). */
    class LoadingEvent {
        val loading = MutableLiveData(true)
        val error = MutableLiveData<Throwable?>()

        /** The load ended with data. */
        fun success() {
            error.postValue(null)
            loading.postValue(false)
        }

        /** The load failed with [throwable] (null when no cause is known). */
        fun fail(throwable: Throwable?) {
            error.postValue(throwable)
            loading.postValue(false)
        }
    }

    /** The identity check's step that a deposit waits on, if any. */
    val kycRequirement = KycRequirement()

    /**
     * Finds the first identity check step the user still has to pass; [steps] gives the user's
     * steps for a context (set by whoever opens the flow; no steps until then).
     */
    class KycRequirement {
        var steps: (com.quavenor.core.microservices.kyc.response.KycVerificationContext) -> io.reactivex.Flowable<com.quavenor.core.data.repository.KycAuthStepsModel> =
            { io.reactivex.Flowable.just(com.quavenor.core.data.repository.KycAuthStepsModel(emptyList())) }

        /** The first step neither passed nor skipped, on each change of the steps; empty when none is left. */
        fun observeRequiredStep(
            context: com.quavenor.core.microservices.kyc.response.KycVerificationContext
        ): io.reactivex.Flowable<com.quavenor.core.util.Optional<com.quavenor.core.microservices.kyc.response.step.KycCustomerStep>> =
            steps(context).map { model ->
                com.quavenor.core.util.Optional(model.steps.firstOrNull { step ->
                    !step.skipped && step.state != com.quavenor.core.microservices.kyc.response.step.KycStepState.PASSED &&
                        step.state != com.quavenor.core.microservices.kyc.response.step.KycStepState.SKIPPED
                })
            }
    }
}

package com.quavenor.deposit

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.BillingInfo
import app.deposit.DepositPayHandler
import app.functions2.CashboxJsonMapper
import com.quavenor.core.microservices.billing.response.PayResponse
import payments.PayResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import com.quavenor.core.rx.toLiveData
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject

/**
 * The payment step of one deposit flow: the progress of the payment, its errors, the text typed
 * into its fields, and where the flow goes once the server answers.
 */
class DepositPayViewModel(
    val navigatorViewModel: DepositNavigatorViewModel,
    val selectionViewModel: DepositSelectionViewModel,
) : base.BaseViewModel() {

    /** The flags the app keeps for the user (such as whether a first deposit was tried): the app's one. */
    val settingsRepository: usersettings.UserSettingsRepository
        get() = com.quavenor.core.CoreServices.component().userSettingsRepository()

    companion object {
        /**
         * The one pay model of the deposit flow that [fragment] is shown in (or is), kept in that
         * flow's store.
         */
        @JvmStatic
        fun get(fragment: Fragment): DepositPayViewModel {
            val navigator = DepositNavigatorFragment.find(fragment)
            return ViewModelProvider(navigator.viewModelStore, Factory(navigator))
                .get(DepositPayViewModel::class.java)
        }
    }

    private class Factory(private val navigator: DepositNavigatorFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DepositPayViewModel(navigator.viewModel, DepositSelectionViewModel.create(navigator)) as T
    }

    /** Payment errors, for the pay screen to show. */
    class ErrorEvents : MutableLiveData<Throwable>() {
        fun onError(error: Throwable) = postValue(error)
    }

    /** Navigation commands, run on the deposit flow's navigator fragment. */
    class Navigation(private val navigator: DepositNavigatorViewModel) {
        fun post(command: (IQFragment) -> Unit) = navigator.navigate(command)
    }

    /** Whether a payment is under way; starts false. */
    @JvmField
    val progressSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val progress: BehaviorSubject<Boolean>
        get() = progressSubject

    val loadingSubject: BehaviorSubject<Boolean>
        get() = progressSubject

    val errorEvents = ErrorEvents()

    /** Whether a payment is under way, for the screens that show it; follows [progressSubject]. */
    val loadingEvents: LiveData<Boolean>
        get() = progressSubject.toLiveData()

    /** The server's answers to the payments made, each posted as it comes. */
    val resultEvents = MutableLiveData<PayResponse>()

    /** Whether the payment fields are filled in validly (the form's first step); starts true. */
    val fieldsState: Flowable<Boolean>
        get() = selectionViewModel.isFirstStepValidProcessor

    val navigation = Navigation(navigatorViewModel)

    /** The text typed into the payment field, as a stream and as the last value. */
    val inputProcessor: PublishProcessor<String> = PublishProcessor.create()
    val inputData = MutableLiveData<String>()

    /**
     * Goes on to the payment process screen, where the chosen method takes the payment.
     */
    fun continuePayment() {
        progressSubject.onNext(false)
        navigation.post(DepositRouter.openPaymentProcess())
    }

    /** The deposit's verification context as the method selection holds it now; null before one is known. */
    val kycContext: kyc.ActionContext?
        get() = selectionViewModel.actionProcessor.processor.value

    /** Without the user's restrictions nothing is known to block the payment, so it goes on. */
    fun onRestrictionError() = continuePayment()

    /** A payment that failed opens the failure screen. */
    fun onPayError() {
        progressSubject.onNext(false)
        navigation.post(DepositRouter.openFailureScreen())
    }

    /**
     * The payment failed and no result screen is wanted: the deposit closes, unsuccessful (first-commit
     * [app.functional.SwitchAction] kind 0, the router's closeDeposit(false)).
     */
    fun closePayment() {
        progressSubject.onNext(false)
        @Suppress("UNCHECKED_CAST")
        navigation.post(app.functional.SwitchAction(0).invoke(DepositRouter) as (IQFragment) -> Unit)
    }

    /** A payment handed over to the payment process screen: what [startPayment] was given. */
    data class PaymentStart(
        val params: DepositParams,
        val extraParams: Map<String, Any>,
        val pendingOperation: BillingInfo?,
    )

    /** The payments started, for the payment process screen to take up. */
    val paymentStarts = MutableLiveData<PaymentStart>()

    /** The PayPal tokens loaded, each starting the PayPal checkout of the deposit. */
    val paypalTokens = MutableLiveData<String>()

    /** The PayPal checkout of the deposit: [requests] gives the PayPal tokens loaded, the latest first. */
    class PayPal {
        internal val tokens = io.reactivex.processors.BehaviorProcessor.create<String>()

        /** The PayPal tokens that the checkout's client starts with. */
        val requests: Flowable<String>
            get() = tokens
    }

    /** This deposit's PayPal checkout. */
    val payPal = PayPal()

    /** The results of the PayPal checkout, as the checkout screen hands them back. */
    val payPalResult = MutableLiveData<com.quavenor.deposit.activityresult.PayPalResult>()

    /**
     * Starts the payment with [params] and the method screen's extras: it goes to the server as an
     * invoice ("create-invoice": the method as the cashbox item's JSON gives it, [CashboxJsonMapper],
     * with the amount, currency, codes, screen size and extras), and the answer leads on through
     * [DepositPayHandler] kind 1 (a provider page, or [handlePayResponse]), posted to [resultEvents]
     * for the payment process screen to follow its invoice; a failure opens the failure screen. Either
     * way the user's flags note a first deposit tried (first-commit [FirstDepositTryFlagSaver]).
     */
    fun startPayment(params: DepositParams, extraParams: Map<String, Any>, pendingOperation: BillingInfo?) {
        progressSubject.onNext(true)
        paymentStarts.postValue(PaymentStart(params, extraParams, pendingOperation))
        val request = com.quavenor.core.CoreServices.requests().create(PayResponse::class.java, "create-invoice").version("1.0").apply { isCacheable = false }
        CashboxJsonMapper.toJson(params.payMethod).entrySet().forEach { (key, value) -> request.param(value.asLong, key) }
        request.param(params.amount, "amount").param(params.currency.name, "currency").param(params.bonusCode, "bonus_code")
            .param(params.promocode, "promocode").param(params.screenResolution, "screen_resolution").param(extraParams, "extra_params")
        addDisposable(request.build().doOnEvent(FirstDepositTryFlagSaver(this)).subscribe(
            { applyPickedBonus(it, params) { resultEvents.postValue(it); DepositPayHandler(this, params, 1).invoke(PayResult(it, it.redirectUrl != null, extraParams)) } },
            { onPayError() }))
    }

    /**
     * Applies the deposit bonus picked for the deposit (the app's bonus repository,
     * [v3.DepositAldaFenComponent.repository]) to the invoice of [response] ("apply-deposit-bonus"), then
     * goes on with [next]; without a picked bonus it goes on at once. A bonus the server refuses opens
     * the failed-bonus screen (first-commit [app.functions.PopupLiveDataObserver] kind 1:
     * [DepositRouter.openBonusFailed]), with the bonus as the deposit's bonus code, which goes on
     * without the bonus or tries it again. The bonus ready for the invoice is logged while the
     * "log-apply-bonus" feature is on (first-commit [app.aldafen.di2.AldaFenPresetLogger]).
     */
    private fun applyPickedBonus(response: PayResponse, params: DepositParams, next: () -> Unit) {
        val preset = (v3.DepositAldaFenComponent.repository.observeBonusUpdates().blockingFirst() as com.quavenor.core.util.Optional<*>).value
            as com.quavenor.deposit_bonus.data.models.AldaFenPreset? ?: return next()
        val withBonus = params.copy(bonusCode = preset.id.toString())
        addDisposable(failedbonusdi.AldaFenApplyUseCaseImpl(requests.DepositBonusRequests.Impl, balance.BalanceMediatorProvider.instance.mediator,
            preset.id, params.currency.name).applyBonus(response, params.amount).doOnSubscribe(app.callbacks5.ObjectRoutedConsumerO(app.aldafen.di2.AldaFenPresetLogger(
                app.aldafen.di2.ContextLifecycleHandler(), com.quavenor.core.CoreServices.features().isEnabled("log-apply-bonus"), response.invoiceId ?: 0L, preset), 1))
            .subscribe({ next() }, {
            @Suppress("UNCHECKED_CAST")
            navigation.post(app.functions.PopupLiveDataObserver(1, response, withBonus).invoke(DepositRouter) as (IQFragment) -> Unit)
        }))
    }

    /** Pays the deposit [params] with the [extraParams] of a payment token: the same as [startPayment]. */
    fun performDeposit(params: DepositParams, extraParams: Map<String, Any>, pendingOperation: BillingInfo?) =
        startPayment(params, extraParams, pendingOperation)

    /**
     * Starts again a payment of [amount] in [currency] with [method] (a bonus's failed deposit
     * retried): no bonus or promocode, typed in fiat, with a result screen, at the display's size.
     */
    fun startPayment(
        method: com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod,
        currency: com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling,
        amount: Double
    ) {
        val metrics = android.content.res.Resources.getSystem().displayMetrics
        val params = DepositParams(
            method, java.math.BigDecimal.valueOf(amount), currency, null, false, null, true,
            "${metrics.widthPixels}x${metrics.heightPixels}"
        )
        startPayment(params, emptyMap(), null)
    }

    /** The PayPal token came: the progress ends (first-commit [app.ui.callbacks2.ResetFlagRunnable]) and the checkout starts with it. */
    fun onPaypalTokenLoaded(token: String) {
        app.ui.callbacks2.ResetFlagRunnable(this).run()
        paypalTokens.postValue(token)
        payPal.tokens.onNext(token)
    }

    /**
     * The PayPal token could not be had: [app.functions.ParamActionFunction] kind 1 shows the error
     * and fails the payment, with the error result screen when [params] want a result screen, else
     * the deposit closes. It runs as the token request's error consumer, first-commit
     * [app.ui.callbacks2.ActionConsumer] kind 0.
     */
    fun onPaypalTokenError(params: DepositParams, error: Throwable) {
        app.ui.callbacks2.ActionConsumer(app.functions.ParamActionFunction(1, this, params), 0).accept(error)
    }

    /** Same as [handlePayResponse]. */
    fun onPayResponse(response: PayResponse, params: DepositParams, details: Any?) =
        handlePayResponse(response, params, details)

    /**
     * The server took the payment: a provider page to open goes to the payment process screen;
     * otherwise the flow waits for the invoice, or closes when [params] want no result screen.
     */
    fun handlePayResponse(response: PayResponse, params: DepositParams, details: Any?) {
        progressSubject.onNext(false)
        resultEvents.postValue(response)
        @Suppress("UNCHECKED_CAST")
        val command = when {
            response.redirectUrl != null -> DepositRouter.openPaymentProcess()
            params.showResultScreen -> DepositRouter.openWaitingScreen()
            // The deposit closes, successful (first-commit app.callbacks3.ResultMapper kind 6, the router's closeDeposit(true)).
            else -> app.callbacks3.ResultMapper(6).invoke(DepositRouter) as (IQFragment) -> Unit
        }
        navigation.post(command)
    }
}

package com.quavenor.deposit

import actions.ActionContext
import analytics.DepositAnalytics
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.rx.filterPresent
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.NfcCardScanner
import com.quavenor.deposit.card.ScanViewModel
import com.quavenor.deposit.constructor.selector.SelectorItem
import com.quavenor.deposit.invoice.InvoiceArguments
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import data.InvoiceData
import depositperform.ConvertedAmount
import events.AnalyticsEvent
import app.lambda.FragmentUtils
import app.account.LiveStreamSource
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import livedata.MutableLiveData2
import app.dispatch4.BillingSource
import services.DepositServices
import deposit.warning.CashboxItemSource
import deposit.warning.CashoutCurrencySource
import deposit.warning.LimitSource
import warnings.TotalWarning

/**
 * Holds the deposit flow's shared selection: the invoice, the method, the currency and the amount.
 * It also serves these values as limit, cashbox item and currency sources.
 */
class DepositSelectionViewModel(
    private val state: SavedStateHandle,
    val invoiceRepository: LiveStreamSource,
    private val promocodeRepository: BillingSource
) : ViewModel(), LimitSource, CashboxItemSource, CashoutCurrencySource {

    companion object {
        /**
         * The model is stored in the enclosing DepositNavigatorFragment's ViewModelStore, so every
         * child of one navigator shares one instance. The cast throws if no such parent is found.
         */
        fun create(child: Fragment): DepositSelectionViewModel {
            val depositNavigator = FragmentUtils.findParent(
                child,
                DepositNavigatorFragment::class.java,
                true
            ) as DepositNavigatorFragment
            return ViewModelProvider(
                depositNavigator.viewModelStore,
                DepositSelectionViewModelFactory(depositNavigator, child)
            ).get(DepositSelectionViewModel::class.java)
        }
    }

    /** The same as [DepositSelectionViewModel.create], under the name the constructor screen calls. */
    object Factory {
        fun create(child: Fragment): DepositSelectionViewModel = DepositSelectionViewModel.create(child)
    }

    private val analytics = DepositAnalytics

    /**
     * Restores invoice arguments saved in state. Without them the processor starts empty and no
     * invoice data flows.
     */
    private val invoice = IQBehaviorProcessor.create<InvoiceArguments>().apply {
        state.get<InvoiceArguments>("STATE_INVOICE_ARGUMENTS")?.let(::onNext)
    }
    /**
     * The feature flag is read once at construction. Later toggles don't affect this instance.
     */
    val isDepositBlockDesign = CoreServices.getFeatures().isEnabled("deposit-block-design")
    private val currentInvoiceData: Flowable<InvoiceData> = invoice.switchMap { arguments ->
        invoiceRepository.getInvoiceData(arguments, isDepositBlockDesign)
    }

    private val kycData = IQBehaviorProcessor.create<Optional<KycCustomerStep>>(Optional.empty())

    private val cashboxSelectionData = IQBehaviorProcessor.create<ActionContext>()
    private val cashboxItemData = IQBehaviorProcessor.create<Optional<CashboxItem>>()
    private val currencyBillingData = MutableLiveData<CurrencyBilling>()

    private val currencyBillingDataRx = IQBehaviorProcessor.create<CurrencyBilling>()
    private val depositBillingDataRx = IQBehaviorProcessor.create<DepositServices>()

    /**
     * Seeded with Optional.empty() so limit has a value from the start.
     */
    private val amount = IQBehaviorProcessor.create<Optional<Double>>(Optional.empty())

    val scanItemRelay = MutableLiveData2<ScanViewModel.ScanItem>()
    private val selectorItemRelay = MutableLiveData2<SelectorItem>()
    private val nfcScanRelay = MutableLiveData2<NfcCardScanner.ScanResult>()
    val cryptoDepositRelay = MutableLiveData2<CryptoDeposit>()

    private val isLoadingLiveData = MutableLiveData<Boolean>()
    private val isProcessingLiveData = MutableLiveData(false)

    val paramsSubject = PublishSubject.create<Map<String, String>>()

    private val isFirstStepValid = IQBehaviorProcessor.create<Boolean>(true)
    private val isSecondStepValid = IQBehaviorProcessor.create<Boolean>(true)

    private val actionData = PublishProcessor.create<TotalWarning>()

    var invoiceDisposable: AnalyticsEvent? = null
    var paymentDisposable: AnalyticsEvent? = null

    /** The event the deposit's success screen sends when it opens; made when a deposit is submitted. */
    var successScreenEvent: analytics.AnalyticsEvent? = null

    /** The event the deposit's failure screen sends when it opens; made when a deposit is submitted. */
    var failedScreenEvent: analytics.AnalyticsEvent? = null

    /** The step of the deposit flow shown now, again on each change; empty when none is. */
    val steps: BehaviorProcessor<Optional<*>> = BehaviorProcessor.create()

    override val limit: Optional<Double>
        get() = amount.processor.value!!

    override fun getLimitFlow(): Flowable<Optional<Double>> {
        return amount
    }

    override val cashboxItem: CashboxItem?
        get() = cashboxItemData.processor.value?.value

    override val selectedCurrency: CurrencyBilling?
        get() = currencyBillingDataRx.processor.value

    /**
     * Emits only present items. Re-selecting an equal item is not re-emitted.
     */
    override fun observeCashboxItem(): Flowable<CashboxItem> {
        return cashboxItemData.filterPresent()
            .distinctUntilChanged()
    }

    /** The payment method chosen, again on each change: the same as [observeCashboxItem]. */
    fun updates(): Flowable<CashboxItem> = observeCashboxItem()

    /**
     * A null amount is still wrapped and emitted, not skipped.
     */
    fun setAmount(value: Double?) {
        amount.onNext(Optional.of(value))
    }

    override fun getCurrencyBillingStream(): Flowable<CurrencyBilling> {
        return currencyBillingDataRx
    }

    /**
     * Each call builds a new mediator. It emits null after selectMethod(null), and repeats of an
     * equal item are dropped.
     */
    fun getSelectedMethodLiveData(): LiveData<CashboxItem> {
        val source = cashboxItemData.asLiveData()
        val sourceMediator = MediatorLiveData<CashboxItem>()
        sourceMediator.addSource(source) { optionalValue ->
            sourceMediator.value = optionalValue.value
        }
        return Transformations.distinctUntilChanged(sourceMediator)
    }

    /** The same as [getSelectedMethodLiveData], under the name the one-click screen calls. */
    fun cashboxItemLiveData(): LiveData<CashboxItem> = getSelectedMethodLiveData()

    fun getInvoiceDataStream(): Flowable<InvoiceData> {
        return currentInvoiceData
    }

    /**
     * Order: persist to the repository, post to LiveData, emit to the Rx stream, then save state.
     * postValue delivers later on the main thread, so Rx observers see the change first.
     */
    fun selectCurrency(currencyBilling: CurrencyBilling) {
        promocodeRepository.saveBilling(currencyBilling)
        currencyBillingData.postValue(currencyBilling)
        currencyBillingDataRx.onNext(currencyBilling)

        // SavedStateHandle accepts only Bundle-compatible types, so CurrencyBilling must stay
        // parcelable or serializable.
        state["STATE_SELECTED_CURRENCY"] = currencyBilling
    }

    fun selectMethod(item: CashboxItem?) {
        cashboxItemData.onNext(Optional.of(item))
        cashboxSelectionData.onNext(MethodSelection(item))

        // A null item is saved too, replacing any earlier selection.
        state["STATE_SELECTED_METHOD"] = item
    }

    /**
     * The choice of [method] as the screens read it ([actionProcessor]): the method held, if any, and
     * the verification restrictions on it; the cashbox names none, so none holds the method back.
     */
    class MethodSelection(method: CashboxItem?) : ActionContext, depositstate.ActionContext {
        override val item: selection.SelectionStatusHolder? = method?.let { object : selection.SelectionStatusHolder {} }
        override val state = kyc.ActionContext.State(kyc.KycRestrictions(emptyList()))
    }

    /** Whether the first step of the payment form is valid; starts true. */
    val isFirstStepValidProcessor: Flowable<Boolean>
        get() = isFirstStepValid

    /** The amount entered, empty until one is. */
    val amountProcessor: IQBehaviorProcessor<Optional<Double>>
        get() = amount

    /** The currency selected. */
    val currencyBillingProcessor: IQBehaviorProcessor<CurrencyBilling>
        get() = currencyBillingDataRx

    /** The invoice the payment form shows, by its arguments; a new invoice is handed over here. */
    val invoiceArguments: IQBehaviorProcessor<InvoiceArguments>
        get() = invoice

    /** The selection's saved state; the invoice arguments are kept under STATE_INVOICE_ARGUMENTS. */
    val savedState: SavedStateHandle
        get() = state

    /** The deposit's billing state, as the processor whose current value can be read. */
    val billingStateProcessor: BehaviorProcessor<DepositServices>
        get() = depositBillingDataRx.processor

    /** The verification context that the warnings of the selected method are resolved from. */
    val actionProcessor: IQBehaviorProcessor<ActionContext>
        get() = cashboxSelectionData

    /** The selection contexts as they change, for the screens that follow them. */
    val selectionEvents: LiveData<ActionContext>
        get() = cashboxSelectionData.asLiveData()

    /** The user's current KYC step; empty while none is known. */
    val kycStepProcessor: IQBehaviorProcessor<Optional<KycCustomerStep>>
        get() = kycData

    /** This model, as the payment's warnings read the deposit's state. */
    val depositState: DepositSelectionViewModel
        get() = this

    /** This model, as the source of the user's verification profile. */
    val profileSource: DepositSelectionViewModel
        get() = this

    /** The user's current KYC step; null while none is known. */
    fun currentProfile(): KycCustomerStep? = kycData.processor.value?.value

    /** The warnings put on the action stream ([warningResetProcessor]). */
    val kycWarnings: PublishProcessor<TotalWarning>
        get() = actionData

    /**
     * The warnings put on the action stream, each shown in place of the computed one (a reset);
     * nothing in this class puts one there yet.
     */
    val warningResetProcessor: Flowable<Optional<TotalWarning>>
        get() = actionData.map { Optional.of(it) }

    /** Whether a deposit of the selection is being sent ([setLoading]); false until one is. */
    val isLoading: IQBehaviorProcessor<Boolean> = IQBehaviorProcessor.create(false)

    /** Marks a deposit of the selection as being sent, or done. */
    fun setLoading(loading: Boolean) = isLoading.onNext(loading)

    /** The values typed into the method's input fields ([paramsSubject]), by field; empty until typed. */
    val inputFields: Flowable<Map<String, String>>
        get() = paramsSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).startWith(emptyMap<String, String>())

    /** The selected method, as [observeCashboxItem] emits it. */
    val selectedMergedMethod: Flowable<CashboxItem>
        get() = observeCashboxItem()

    /** The amount in another representation than the currency (for example crypto); empty at first. */
    private val convertedAmount = IQBehaviorProcessor.create<Optional<ConvertedAmount>>(Optional.empty())

    /**
     * Called with the amount, its conversion and the billing state each time one of them changes;
     * the conversion is kept as the current one.
     */
    fun onConvertedAmountChanged(
        amount: Optional<Double>,
        result: Optional<ConvertedAmount>,
        billingState: billing.DepositServices
    ) {
        convertedAmount.onNext(result)
    }
}

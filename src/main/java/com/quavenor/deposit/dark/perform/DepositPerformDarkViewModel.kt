package com.quavenor.deposit.dark.perform

import analytics.AnalyticsEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import base.BaseViewModel
import cashbox.CashboxInfoHolder
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.toLiveData
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import com.quavenor.deposit.preset.DepositPresetsViewModel
import deposit.analytics.DepositAnalytics
import deposit.warning.AmlWarningDependencies
import deposit.warning.AmountLimitData
import deposit.warning.AmountLimitError
import deposit.warning.BannerCombiner
import deposit.warning.BannerCombinerAlt
import deposit.warning.AldaFenUseCase
import deposit.warning.KycWarningFlow
import deposit.warning.PerformAnalyticsTracker
import deposit.warning.PerformLiveDataSource
import deposit.warning.ResourceProvider
import deposit.warning.TotalWarningViewModel
import features.FeaturesProvider
import limits.LimitState2
import performui.AmountLimitProvider
import app.ui.bindings.BindingFunction
import translations.DepositTranslations

/**
 * View model for the perform screen. All dependencies are built by
 * DepositPerformDarkViewModelFactory and passed in.
 */
class DepositPerformDarkViewModel(
    fragment: Fragment,
    presetAmount: Double?,
    disposableUseCase: DefaultDisposableStateHost,
    val resources: ResourceProvider,
    val features: FeaturesProvider,
    val selectionViewModel: DepositSelectionViewModel,
    val navigatorViewModel: DepositNavigatorViewModel,
    val depositPayViewModel: DepositPayViewModel,
    val depositTranslations: DepositTranslations,
    val amountLimitErrorUseCase: AmountLimitErrorUseCaseImpl,
    val fieldAvailabilityUseCase: KycWarningFlow,
    val cashbackBannerUseCase: CashbackDepositPerformBannerUseCaseImpl,
    val aldaFenUseCase: AldaFenUseCase,
    val amlWarningUseCase: AmlWarningDependencies,
    val kycWarningUseCase: TotalWarningViewModel,
    val termsUseCase: TermsUseCaseImpl
) : BaseViewModel(), PerformLiveDataSource {

    /** Where the payment methods chosen come from: [selectionViewModel]. */
    val methodsSource: DepositSelectionViewModel
        get() = selectionViewModel

    /** The deposit bonus part of the screen: [aldaFenUseCase]. */
    val bonusUseCase: AldaFenUseCase
        get() = aldaFenUseCase

    /** The deposit selection the amount fields are typed for: [selectionViewModel]. */
    val performUseCase: DepositSelectionViewModel
        get() = selectionViewModel

    /** The screen's banners ([BannerSource.observe]). */
    val bannerSource = BannerSource(selectionViewModel, amlWarningUseCase, kycWarningUseCase)

    /**
     * The banners of the perform screen: the anti-money-laundering warning of the method, currency
     * and action picked while one applies and no verification warning ([TotalWarningViewModel]) is
     * shown ([AmlWarningDependencies.AmlWarningMapper]), as a list of none or one.
     */
    class BannerSource(
        private val selection: DepositSelectionViewModel,
        amlWarning: AmlWarningDependencies,
        private val totalWarning: TotalWarningViewModel,
    ) {
        private val mapper = AmlWarningDependencies.AmlWarningMapper(amlWarning)

        /** The banners, again on each change of what they are worked out from; a new stream on each call. */
        fun observe(): io.reactivex.Flowable<List<Any>> =
            io.reactivex.Flowable.combineLatest(
                selection.actionProcessor,
                selection.observeCashboxItem(),
                selection.currencyBillingProcessor,
                totalWarning.observeWarning(),
                io.reactivex.functions.Function4<Any, Any, Any, Any, Any> { action, item, billing, warning ->
                    mapper.invoke(action, item, billing, warning)
                }
            ).map { aml -> listOfNotNull((aml as com.quavenor.core.util.Optional<*>).value) }
    }

    /** The deposit's PayPal checkout: the one of [depositPayViewModel]. */
    val payPal: DepositPayViewModel.PayPal
        get() = depositPayViewModel.payPal

    companion object {
        /**
         * Scoped to this fragment's view model store, so the factory runs only when no instance
         * exists yet. Later calls return the stored instance.
         */
        fun get(fragment: Fragment): DepositPerformDarkViewModel {
            return ViewModelProvider(
                fragment.viewModelStore,
                DepositPerformDarkViewModelFactory(fragment)
            ).get(DepositPerformDarkViewModel::class.java)
        }
    }

    val presetsViewModel = DepositPresetsViewModel.get(fragment, presetAmount)

    init {
        // The amounts offered for each currency chosen go to the presets' model through the kind
        // that takes any list; a failed request ends them.
        val feedPresets = app.callbacks.SwitchFunction(presetsViewModel, 15)
        selectionViewModel.currencyBillingProcessor.switchMapSingle { DepositPresetsViewModel.request(it) }
            .subscribe({ feedPresets(it) }, { }).autoDispose()
    }

    val convertedAmountUseCase = ConvertedAmountUseCaseImpl(resources, selectionViewModel)

    /** The limits of the method and currency chosen, as [AmountLimitErrorUseCaseImpl.observe] gives them. */
    val limitsUseCase: AmountLimitErrorUseCaseImpl
        get() = amountLimitErrorUseCase

    /**
     * The amount field's helper text: while the amount typed is below the smallest deposit of the
     * bonuses offered for the currency, that deposit.
     */
    val amountLimitHelper = AmountLimitHelperTextUseCaseImpl(resources, features, aldaFenUseCase.balanceRepository, selectionViewModel, selectionViewModel)

    /** The amount field's limit state, worked out from the selection and the amount typed. */
    val amountLimitProvider = AmountLimitProvider(selectionViewModel, amountLimitErrorUseCase)

    val selectionFlag = selectionViewModel.isDepositBlockDesign

    /**
     * Whether the screen sets its payment block apart with a divider and block backgrounds: with
     * the block design ([selectionFlag]).
     */
    val showPaymentDivider: Boolean
        get() = selectionFlag

    val performAnalytics = PerformAnalyticsTracker()

    val depositAnalytics = DepositAnalytics
    val depositMethodNameHolder = CashboxInfoHolder

    /** Gives the picture address of a payment method's icon name. */
    val iconResolver = CashboxIconResolver

    var pendingDeposit: AnalyticsEvent? = null

    /** Commands for the screen (functions of its fragment), each run on it as it comes. */
    val stateEvents = androidx.lifecycle.MutableLiveData<(com.quavenor.core.ui.fragment.IQFragment) -> Unit>()

    /** The screen's information line ([InfoUseCase.infoState]). */
    val infoUseCase = InfoUseCase(selectionViewModel)

    /**
     * The information line of the perform screen: why the payment method chosen cannot be used,
     * while it is disabled; empty otherwise.
     */
    class InfoUseCase(selection: DepositSelectionViewModel) {
        val infoState: io.reactivex.Flowable<com.quavenor.core.util.Optional<CharSequence>> =
            selection.observeCashboxItem().map { item ->
                com.quavenor.core.util.Optional.of<CharSequence>(if (item.isDisabled) item.disabledReason else null)
            }
    }

    /**
     * distinctUntilChanged keeps observers from being notified when an equal AmountLimitData is
     * emitted again.
     */
    val amountLimitData: LiveData<AmountLimitData> = MediatorLiveData<AmountLimitData>().let { mediator ->
        // The limit error with the helper text beside it, again when either changes.
        val limitError = amountLimitErrorUseCase.amountLimitError
        val withHelperText = BindingFunction(1, mediator, amountLimitHelper.helperText)
        mediator.addSource(limitError) { withHelperText(it) }
        mediator.addSource(amountLimitHelper.helperText) { withHelperText(limitError.value) }
        mediator.distinctUntilChanged()
    }

    // Re-evaluated whenever either the cashback banner or the amount limit state changes
    val cashbackBanner: LiveData<CashbackDepositPerformBanner> =
        MediatorLiveData<CashbackDepositPerformBanner>().let { mediator ->
            val banner = cashbackBannerUseCase.banner
            mediator.addSource(banner, BannerCombiner(mediator, banner, amountLimitData))
            // amountLimitData is declared above this property so it is already set here. Moving it
            // below would hand a null source to the mediator.
            mediator.addSource(amountLimitData, BannerCombinerAlt(mediator, banner, amountLimitData))
            mediator.distinctUntilChanged()
        }

    /**
     * Each read of this getter builds a new LiveData from precisionStream, so read it once per
     * observer.
     */
    override val performState: LiveData<LimitState2>
        get() = amountLimitErrorUseCase.precisionStream.toLiveData()

    override val amountLimitError: LiveData<AmountLimitError>
        get() = amountLimitErrorUseCase.amountLimitError

    init {
        disposableUseCase.addDisposable()
    }

    /**
     * amountType is always updated first. FIAT amounts, null included, go straight to the
     * selection view model. Other types are converted only when the amount is non-null and a
     * payment method is selected; otherwise the amount is dropped.
     */
    fun setAmount(type: AmountType, amount: Double?) {
        convertedAmountUseCase.amountType = type
        if (type == AmountType.FIAT) {
            selectionViewModel.setAmount(amount)
        } else if (amount != null) {
            selectionViewModel.billingStateProcessor.value.paymentMethod?.let { paymentMethod ->
                convertedAmountUseCase.publishConvertedAmount(amount, paymentMethod)
            }
        }
    }
}

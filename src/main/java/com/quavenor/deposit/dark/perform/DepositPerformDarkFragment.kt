/*
 * Runs a deposit form screen: it binds its views by hand, then links view-model streams to
 * observer objects that redraw parts of the form. onCreateView fills binding and buttonBinding,
 * and onViewCreated, onResume, onPause, onStart, applyAmountValidation and updateToolbarVisibility
 * all read them, so nothing that touches the form may run before the view is made. Typed amounts
 * go the other way, through a text watcher into viewModel.setAmount. Most RxJava streams are
 * merged with combineLatest, turned into LiveData and observed with viewLifecycleOwner, so they
 * stop with the view. The chosen currency and deposit params survive recreation through the
 * saved-state bundle, and PayPal payment goes through a Braintree client kept in presenterState.
 */
package com.quavenor.deposit.dark.perform

import amounts.CurrencyFormat
import amountmapping.ComparerFunction
import amountmapping.ConvertedCashboxMapper
import amountmapping.ConvertedMapFunction
import amountmapping.CurrencyMapFunction
import amountmapping.PromocodeVisibilityMapper
import amountobservers.ConvertedAmountObserver
import amountobservers.InfoStateObserver
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapters.AdapterItemData
import banner.BannerView
import base.BaseIQFragment
import cashboxmapping.CashboxStateMapper
import clicks.FragmentActionClickListener
import clicks.FragmentBackClickListener
import clicks.FragmentClickListener
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.z0_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.TooltipHelper
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.invoice.UserInvoicesResponse
import com.quavenor.core.rx.RxCommonKt
import com.quavenor.core.rx.applySchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapters
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputCombiner
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputFactory
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputViewModel
import com.quavenor.leaderboard.ui.left_menu.filter_header.FragmentDataObserver
import com.quavenor.promocode.data.PromocodeInputState
import commissionui.ButtonStateObserver
import commissionui.CommissionRulesLoader
import coreext.ChainedFocusChangeListener
import app.lambda.LiveDataUtils
import coreext.childFragmentManagerOf
import coreext.contextOf
import coreext.dimenPixelSize
import coreext.lazyValue
import coreext.setProgressColor
import currencymapping.CurrencyFormatter
import currencyobservers.AvailableCurrenciesObserver
import decorations.GridSpacingDecoration
import depositbinding.CommissionCheckboxBinding
import depositbinding.DepositButtonBinding
import depositbinding.DepositFaqBinding
import depositbinding.DepositPerformBinding
import depositbinding.DepositSecureBinding
import depositobservers.CashboxFlagsObserver
import depositobservers.CashboxStateObserver
import depositobservers.CheckBoxObserver
import depositobservers.CommissionRulesObserver
import depositobservers.ConvertedCashboxObserver
import depositobservers.ErrorEventsObserver
import depositobservers.PropertyObserver
import depositobservers.ResultEventsObserver
import app.ui.callbacks2.ChangeOnlyTextWatcher
import depositui.ConfirmationStore
import depositui.setResult
import app.ui.callbacks2.DepositMethodFragment
import factories.FragmentViewModelFactory
import faqclicks.FaqClickListener
import featuremapping.BannerSideEffect
import featuremapping.FeatureEnabledMapper
import flatmapping.FlatMapFunction
import functionadapters.FunctionWrapper
import functionadapters.MapFunctionWrapper
import functionadapters.PaypalResultCallback
import invoicemapping.InvoicesFlagFunction
import invoicemapping.InvoicesFlagMapper
import invoicemapping.InvoicesMapFunction
import invoicemapping.InvoicesMapper
import io.reactivex.Flowable
import java.math.BigDecimal
import limitobservers.LimitErrorObserver
import logging.IQLogger
import navigation.NavigatorEntries
import app.ui.callbacks2.PayPalErrorHandler
import app.ui.callbacks2.PayPalState
import paypaltokens.PaypalTokenStreamFactory
import performui.AmountEditorActionListener
import performui.AmountFocusListener
import performui.AmountInputState
import performui.AmountLimitCombiner
import deposit.warning.AmountLimitData
import performui.AmountLimitDataObserver
import performui.AmountLimitProvider
import performui.BonusStateObserver
import performui.ButtonStateCombiner
import performui.CashbackBannerObserver
import deposit.warning.CashboxItemObserver
import deposit.warning.CashboxItemSource
import performui.CommissionErrorMapper
import performui.ConvertedAmountComparer
import performui.FaqLayoutListener
import performui.FaqListenerDetacher
import performui.FieldsLayoutListener
import performui.FieldsListenerDetacher
import performui.LimitErrorFallback
import performui.MethodStateCombiner
import performui.PresetItemDelegate
import performui.PresetViewItem
import performui.PromocodeStateObserver
import presetmapping.CashboxItemMapper
import presetmapping.CashboxMapFunction
import presetmapping.MapperFunction
import presetmapping.PredicateFunction
import presetmapping.PresetFilter
import presetmapping.SelectionMapFunction
import promofactories.PromocodeViewModelFactory
import requests.RequestManager
import resultmapping.CurrencyMapper
import resultmapping.PredicateAdapter
import resultmapping.ResultMapper
import rxutils.RxProcessors
import selection.SelectionStatusHolder
import selectionobservers.AmountLimitObserver
import selectionobservers.ConsumerAdapter
import selectionobservers.CurrencyObserver
import selectionobservers.LoadingEventsObserver
import selectionobservers.PresetsObserver
import selectionobservers.SelectionEventsObserver
import stateobservers.FragmentStateObserver
import termsui.TermsStateObserver
import tooltip.CheckboxTooltip

class DepositPerformDarkFragment : BaseIQFragment(2131624272) {

    companion object {

        /**
         * Tag under which getDepositAmount logs parse failures.
         */
        val TAG: String = DepositPerformDarkFragment::class.java.name
        /**
         * Bundle key for currency, written in onSaveInstanceState and read back in onCreate.
         */
        private const val STATE_CURRENCY = "STATE_CURRENCY"
        /**
         * Bundle key for depositParams, used the same way as STATE_CURRENCY.
         */
        private const val STATE_DEPOSIT_PARAMS = "STATE_DEPOSIT_PARAMS"

        fun navEntry(): NavigatorEntry = NavigatorEntries.create(
            kotlin.jvm.internal.ReflectionFactory(),
            DepositPerformDarkFragment::class.java,
            NavigatorEntry.Companion,
            DepositPerformDarkFragment::class.java,
            null
        )
    }

    /**
     * Set in onCreateView, and read by nearly every other member, so it must not be touched before
     * the view exists.
     */
    lateinit var binding: DepositPerformBinding

    /**
     * The deposit button's binding, also kept inside binding; it is set at the same moment.
     */
    lateinit var buttonBinding: DepositButtonBinding

    /**
     * Made in onViewCreated and set as the presets grid's adapter; the presets observer is given
     * this fragment, so it can fill it.
     */
    lateinit var presetsAdapter: AdapterItemData<PresetViewItem>

    val viewModel: DepositPerformDarkViewModel by lazyValue(FragmentViewModelFactory(this, 4))

    /**
     * Set to null each time a new view is bound.
     */
    private var commissionCheckBox: CheckBox? = null

    /**
     * Looks up the child fragment in the container whose id is the one bound as depositFields, so
     * it gives null until a child fragment is placed there.
     */
    val subFragment: DepositMethodFragment?
        get() {
            return childFragmentManagerOf(this).findFragmentById(2131428565) as DepositMethodFragment?
        }

    /** The terms checkbox of the form; null until the view is made. */
    val termsCheckBox: CheckBox?
        get() = if (::binding.isInitialized) binding.termsCheckBox else null

    /** The commission confirmation block of the form; null until the view is made. */
    val commissionView: CommissionBlock?
        get() = if (::binding.isInitialized) CommissionBlock(binding.cryptoCheckbox) else null

    /** The commission confirmation block, read through its [binding]. */
    class CommissionBlock(val binding: CommissionCheckboxBinding)

    /**
     * Set back to null in onCreateView whenever a new view is bound.
     */
    var bannerView: BannerView? = null
    /**
     * Read with cashboxItem by updateToolbarVisibility: both must be non-null for the secure
     * button and the method fields to show.
     */
    var depositSelection: SelectionStatusHolder? = null
    /**
     * Saved to and restored from the bundle under STATE_CURRENCY; it is only written when
     * non-null.
     */
    var currency: CurrencyBilling? = null
    var cashboxItem: CashboxItem? = null
    /**
     * Restored in onCreate; the PayPal token observer reads its amount, so it must be set before a
     * token arrives.
     */
    var depositParams: DepositParams? = null

    /**
     * Gives the promocode input component, selection, repository and banner source wired in
     * onViewCreated.
     */
    private val promocodeInputDelegate: PromocodeInputViewModel by lazyValue(PromocodeViewModelFactory(this, 2))
    private val amountInputState = AmountInputState()
    /**
     * Gets its result callback and Braintree client in onViewCreated before any PayPal token is
     * observed.
     */
    private val presenterState = ConfirmationStore(this)

    /**
     * Picks one of three outcomes for the amount field. An error is shown only while the layout is
     * enabled. Otherwise a helper text, if the model has one, is shown in its own color. Otherwise
     * both are cleared, and a null model also clears both. For example, a model with errorText and
     * helperText on a disabled layout shows the helper text and no error.
     */
    fun applyAmountValidation(model: AmountLimitData?) {
        val errorText = model?.errorText
        binding.depositAmountLayout.run {
            // Helper text is cleared first, so an error and a helper text are never shown
            // together.
            if (errorText != null && isEnabled) {
                helperText = null
                error = model?.errorText
            } else if (model?.helperText != null) {
                error = null
                helperText = model.helperText
                // The color comes from the model as a resource id and is resolved against the
                // layout's context.
                setHelperTextColor(ContextCompat.getColorStateList(context, model.helperTextColor))
            } else {
                error = null
                helperText = null
            }

            this.isEnabled = isEnabled
        }
    }

    /**
     * Parses the amount field with BigDecimal. For example, "12.50" gives 12.5, an empty field
     * gives null, and "12,5" or "abc" throw NumberFormatException, which is logged and gives null.
     * A value at or above Double.MAX_VALUE, such as "1e400", is capped at Double.MAX_VALUE,
     * because converting it would give infinity.
     */
    val getDepositAmount: Double?
        get() {
            val text: CharSequence = binding.depositAmountEdit.text!!
            return if (text.isNotEmpty()) {
                try {
                    val decimal = BigDecimal(text.toString())
                    if (decimal >= BigDecimal.valueOf(Double.MAX_VALUE)) Double.MAX_VALUE else decimal.toDouble()
                } catch (e: NumberFormatException) {
                    IQLogger.d(TAG, "error when getting deposit amount", e)
                    null
                }
            } else {
                null
            }
        }

    /**
     * The same helper is given to the cashback banner observer and answers the back press in
     * onBackPressed.
     */
    private val attachFaqLayoutListener = TooltipHelper(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are absent on a first start; getParcelable gives null for a missing key, so
        // the fields keep null.
        savedInstanceState?.let {
            currency = it.getParcelable(STATE_CURRENCY)
            depositParams = it.getParcelable(STATE_DEPOSIT_PARAMS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the root; each child below is then looked up by id and gathered
        // into DepositPerformBinding.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        // Id of the view being looked up; reported if that view is missing
        var missingId = 2131428008
        // Each failed lookup leaves this block early with missingId still naming that view, so the
        // throw after the block reports the first view that was absent.
        run bind@{
            val cashbackStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428366
            val commissionView = ViewBindings.findChildViewById<View>(root, missingId) ?: return@bind
            // These two are looked up inside the commission view, not the root, so they throw at
            // once with their own id instead of going through missingId.
            val commissionCheck = ViewBindings.findChildViewById<CheckBox>(commissionView, 2131428102)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + commissionView.resources.getResourceName(2131428102)
                )
            val commissionInfo = ViewBindings.findChildViewById<ImageView>(commissionView, 2131428219)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + commissionView.resources.getResourceName(2131428219)
                )
            val commissionBinding =
                CommissionCheckboxBinding(commissionView as LinearLayout, commissionCheck, commissionInfo)
            missingId = 2131428514
            val amountInfoStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428515
            val amountContainer = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@bind
            missingId = 2131428516
            val amountEdit = ViewBindings.findChildViewById<TextInputEditText>(root, missingId) ?: return@bind
            missingId = 2131428517
            val amountLayout = ViewBindings.findChildViewById<TextInputLayout>(root, missingId) ?: return@bind
            missingId = 2131428533
            val bonusStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428537
            val bonusContainer = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@bind
            missingId = 2131428543
            val buttonView = ViewBindings.findChildViewById<View>(root, missingId) ?: return@bind
            val buttonViewBinding = DepositButtonBinding.bind(buttonView)
            missingId = 2131428546
            val cryptoAmountEdit = ViewBindings.findChildViewById<TextInputEditText>(root, missingId) ?: return@bind
            missingId = 2131428547
            val cryptoAmountLayout = ViewBindings.findChildViewById<TextInputLayout>(root, missingId) ?: return@bind
            missingId = 2131428548
            val cryptoAmountLabel = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = 2131428559
            val infoStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428562
            val infoText = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = 2131428564
            val fieldsStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428565
            val depositFields = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@bind
            missingId = 2131428572
            // This view's value is not kept, but it must still exist, or the lookup fails like the
            // others.
            ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428573
            val limitsStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131428579
            val scrollView = ViewBindings.findChildViewById<ScrollView>(root, missingId) ?: return@bind
            missingId = 2131428581
            val presetsList = ViewBindings.findChildViewById<RecyclerView>(root, missingId) ?: return@bind
            missingId = 2131428594
            val methodStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131430198
            val paymentAgent = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = 2131430202
            // Checked for presence only, like the unnamed lookup above.
            ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@bind
            missingId = 2131430203
            val paymentAgentHeader = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind
            missingId = 2131430204
            val paymentDivider = ViewBindings.findChildViewById<View>(root, missingId) ?: return@bind
            missingId = 2131430541
            val promocodeStub = ViewBindings.findChildViewById<ViewStub>(root, missingId) ?: return@bind
            missingId = 2131431200
            val termsCheckBox = ViewBindings.findChildViewById<CheckBox>(root, missingId) ?: return@bind
            missingId = 2131431363
            val toolbarView = ViewBindings.findChildViewById<View>(root, missingId) ?: return@bind
            val toolbarBinding = DepositSecureBinding.bind(toolbarView)
            missingId = 2131431374
            val bottomView = ViewBindings.findChildViewById<View>(root, missingId) ?: return@bind

            binding = DepositPerformBinding(
                root as LinearLayout, cashbackStub, commissionBinding,
                amountInfoStub, amountContainer, amountEdit, amountLayout, bonusStub,
                bonusContainer, buttonViewBinding, cryptoAmountEdit, cryptoAmountLayout, cryptoAmountLabel,
                infoStub, infoText, fieldsStub, depositFields, limitsStub,
                scrollView, presetsList, methodStub, paymentAgent, paymentAgentHeader,
                paymentDivider, promocodeStub, termsCheckBox, toolbarBinding, bottomView
            )

            // Reset on every new binding, so neither field keeps a view from an earlier layout.
            commissionCheckBox = null
            bannerView = null

            buttonBinding = buttonViewBinding
            buttonViewBinding.depositBottomButtonProgress.setProgressColor(2131099706)

            ViewAnimations.applyPressEffect(binding.depositToolbar.depositToolbarSecure, 0.5f, 0.95f)

            // Returning from inside the block skips the throw below; only a complete lookup gets
            // here.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    private val fiatAmountWatcher = object : ChangeOnlyTextWatcher() {
        override fun onTextValueChanged(s: Editable) {
            viewModel.setAmount(AmountType.FIAT, s.toString().toDoubleOrNull())
        }
    }

    /**
     * Same conversion as the fiat watcher, but tagged as a crypto amount.
     */
    val cryptoAmountWatcher = object : ChangeOnlyTextWatcher() {
        override fun onTextValueChanged(s: Editable) {
            viewModel.setAmount(AmountType.CRYPTO, s.toString().toDoubleOrNull())
        }
    }

    var fiatFieldWatcher: PayPalState? = null
    var cryptoFieldWatcher: limits.LimitState? = null

    /** How the amount field writes the selected currency around the number; null until one is chosen. */
    var currencyFormat: CurrencyFormat? = null

    /** The terms checkbox, kept once the terms text and links are bound to it. */
    var checkBox: CheckBox? = null

    /** The crypto commission rules form with its tooltip, made the first time the rules are to be confirmed. */
    var cryptoTooltip: CheckboxTooltip? = null

    /**
     * Lets the FAQ container follow the layout of depositFields. The detacher gets the same
     * listener, so it can remove it from depositFields when that view is detached, and the
     * listener never outlives the view.
     */
    fun observeFaqContainer(faqBinding: DepositFaqBinding) {
        val faqContainer = faqBinding.depositFaqContainer
        val depositFields = binding.depositFields
        val layoutListener = FaqLayoutListener(this, faqContainer)
        depositFields.addOnLayoutChangeListener(layoutListener)
        depositFields.addOnAttachStateChangeListener(FaqListenerDetacher(depositFields, layoutListener))
    }

    override fun onPause() {
        binding.depositAmountEdit.removeTextChangedListener(fiatAmountWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.depositAmountEdit.addTextChangedListener(fiatAmountWatcher)
    }

    /**
     * A null currency or null params are simply left out, and onCreate then restores them as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        currency?.let { outState.putParcelable(STATE_CURRENCY, it) }
        depositParams?.let { outState.putParcelable(STATE_DEPOSIT_PARAMS, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after onViewCreated, so the toolbar matches the current
        // depositSelection and cashboxItem.
        updateToolbarVisibility()
    }

    override fun onStop() {
        // Stops any deposit still pending, if the view model holds one, when the screen leaves
        // view.
        viewModel.pendingDeposit?.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the presets grid below is given it.
        presetsAdapter = IQAdapters.create(PresetItemDelegate(this))

        val createPaypalTokenStream = PaypalTokenStreamFactory(this, 1)
        val setResult = PaypalResultCallback(this, 8)
        // The result callback and the Braintree client are stored before the token observer is
        // attached, since that observer reads presenterState.braintreeClient.
        presenterState.setResult = setResult
        val clientTokenProvider = FunctionWrapper(createPaypalTokenStream, 1)
        // The client gets its token through clientTokenProvider, which wraps the PayPal token
        // stream factory made above.
        presenterState.braintreeClient = z0_2(presenterState.fragment, clientTokenProvider)
        // A PayPal token loaded starts the PayPal checkout of the deposit with that client; a failed
        // checkout comes back as the PayPal result with its error, which the screen shows.
        val payModel = viewModel.depositPayViewModel
        payModel.paypalTokens.observe(viewLifecycleOwner) {
            PayPalClient(this, presenterState.braintreeClient)
                .tokenizePayPalAccount(depositParams!!.amount.toPlainString(), PayPalErrorHandler(presenterState)::reportError)
        }
        payModel.payPalResult.observe(viewLifecycleOwner) { result -> result.error?.let(payModel.errorEvents::onError) }

        binding.depositToolbar.depositToolbarSecure.setOnClickListener(FragmentClickListener(this, 4))
        binding.depositToolbar.toolbarBack.setOnClickListener(FragmentBackClickListener(this, 5))
        binding.depositToolbar.faqBtn.setOnClickListener(FaqClickListener(this, 1))
        // Taps on the bottom button go to the fragment's action listener, and the keyboard action
        // of the amount field has its own listener.
        buttonBinding.depositBottomButton.setOnClickListener(FragmentActionClickListener(this, 2))
        binding.depositAmountEdit.setOnEditorActionListener(AmountEditorActionListener(this))

        val amountEdit = binding.depositAmountEdit
        amountEdit.onFocusChangeListener = AmountFocusListener(this)
        // Wraps the listener set above so that both get the focus changes
        val onFocusChangeListener = amountEdit.onFocusChangeListener
        amountEdit.onFocusChangeListener = ChainedFocusChangeListener(onFocusChangeListener, amountEdit)

        val fragmentContext = contextOf(this)
        binding.presetsList.run {
            // Shows presets three to a row, with the same spacing resource on both axes. Turning
            // off the item animator means preset list updates are drawn without animation.
            layoutManager = GridLayoutManager(fragmentContext, 3)
            addItemDecoration(
                GridSpacingDecoration(
                    3,
                    dimenPixelSize(2131166242, this),
                    dimenPixelSize(2131166242, this),
                    false
                )
            )
            itemAnimator = null
            adapter = presetsAdapter
        }

        val promocodeViewModel = promocodeInputDelegate
        val promocodeStub = binding.promocodeDepositPerformBlockStub
        // The promocode input component is attached before its streams are observed.
        attachComponent(promocodeViewModel.inputDelegate.component)
        val promocodeSelection = promocodeViewModel.selectionViewModel
        val promocodeAvailability = RxProcessors.asFlowable(promocodeSelection.currencyBillingProcessor)
            .map(FunctionWrapper(PromocodeVisibilityMapper(4), 6))
        val promocodeInput = promocodeViewModel.promocodeRepository.observeInput()
        val promocodeCombiner = PromocodeInputCombiner(PromocodeInputFactory())
        // Emits only once the availability, the action and the input have each emitted at least
        // once. After that, any one of them changing rebuilds the state. An error in any source
        // becomes GONE, and that stream then ends.
        val promocodeState = Flowable.combineLatest(
            promocodeAvailability,
            promocodeSelection.actionProcessor,
            promocodeInput,
            promocodeCombiner
        ).onErrorReturnItem(PromocodeInputState.GONE)
        val promocodeObserver = PromocodeStateObserver(promocodeStub, promocodeViewModel)
        // The same promocode observer also gets the banner and the repository's input state, so
        // all three describe one promocode block.
        promocodeState.toLiveData().observe(viewLifecycleOwner) { promocodeObserver(it) }
        promocodeViewModel.bannerSource.getBanner().observe(viewLifecycleOwner) { promocodeObserver.showBanner(it) }
        promocodeViewModel.promocodeRepository.state.toLiveData().observe(viewLifecycleOwner) { promocodeObserver.showInputState(it) }

        val cashbackModel = viewModel
        val cashbackStub = binding.cashbackDepositPerformBannerStub
        // The observer gets the cashback stub, the view model, this fragment and the shared
        // tooltip helper; the stub is inflated only when a banner needs it.
        val cashbackObserver = CashbackBannerObserver(cashbackStub, cashbackModel, this, attachFaqLayoutListener)
        cashbackModel.cashbackBanner.observe(viewLifecycleOwner) { cashbackObserver(it) }

        val bonusModel = viewModel
        val bonusStub = binding.aldaFenPerformStub
        val bonusObserver = BonusStateObserver(0, bonusStub, bonusModel)
        bonusModel.bonusUseCase.bonusState.observe(viewLifecycleOwner) { bonusObserver(it) }

        // When the payment divider is shown, the amount container and the payment agent header get
        // the same background resource.
        if (viewModel.showPaymentDivider) {
            binding.depositAmountContainer.setBackgroundResource(2131230936)
            binding.paymentAgentHeader.setBackgroundResource(2131230936)
        }

        // Runs once here, and again in onStart and wherever the selection changes.
        updateToolbarVisibility()

        val termsUseCase = viewModel.termsUseCase
        val limit: Int = 1
        // Asks for the user's invoices with limit 1 at version "2.0": one record is enough to turn
        // the answer into a has-invoices flag.
        val invoicesRequest = (CoreServices.requestManager() as RequestManager)
            .createRequest(UserInvoicesResponse::class.java, "get-user-invoices")
        invoicesRequest.param(limit, "limit")
        invoicesRequest.version = "2.0"
        val hasInvoices = invoicesRequest.build()
            .map(InvoicesMapFunction(InvoicesMapper(6), 13))
            .map(InvoicesFlagFunction(InvoicesFlagMapper(14), 13))
            .toFlowable()
        val termsFlags = termsUseCase.termsRepository.observe()
        // The terms state needs the invoices flag, the stored terms flags and the agent state. The
        // invoices source is a single request, so its one value is reused with every later change
        // of the other two.
        val termsState = Flowable.combineLatest(
            hasInvoices,
            termsFlags,
            termsUseCase.agentState,
            RxCommonKt.Function3Adapter(CombineToState())
        )
            .distinctUntilChanged()
            .onErrorReturn(RxCommonKt.ErrorReturnAdapter(TermsErrorToDefaultState()))
        val termsObserver = TermsStateObserver(this, 2)
        // fromPublisher subscribes only while the observer is active, so the invoices request is
        // sent when the view starts, not when this line runs.
        LiveDataReactiveStreams.fromPublisher(termsState).observe(viewLifecycleOwner) { termsObserver(it) }

        val paymentAgentVisible = viewModel.termsUseCase.paymentAgentVisible
        val paymentAgent = binding.paymentAgent
        // Binds the visibility of the payment agent text to the boolean stream from the terms use
        // case.
        val paymentAgentObserver = PropertyObserver(paymentAgent::isVisible, 1)
        paymentAgentVisible.observe(viewLifecycleOwner) { paymentAgentObserver(it) }

        val termsChecked = viewModel.termsUseCase.termsAccepted
        val termsCheckBoxObserver = CheckBoxObserver(binding.termsCheckBox, 1)
        termsChecked.observe(viewLifecycleOwner) { termsCheckBoxObserver(it) }

        val commissionModel = viewModel
        // Loads commission rules only after the feature flag's value passes the enabled filter.
        // Each such value starts a new load through flatMap, and any error is mapped to a value by
        // CommissionErrorMapper.
        val commissionRules = commissionModel.features.observeFeature("deposit-crypto-commission-rules-checkbox")
            .filter(PredicateAdapter(FeatureEnabledMapper(9), 9))
            .flatMap(FlatMapFunction(CommissionRulesLoader(commissionModel, 12), 14))
            .onErrorReturn(RxCommonKt.ErrorFunctionAdapter(CommissionErrorMapper()))
        val commissionObserver = CommissionRulesObserver(this, 2)
        LiveDataReactiveStreams.fromPublisher(commissionRules).observe(viewLifecycleOwner) { commissionObserver(it) }

        val cashboxModel = viewModel
        val cashboxItems = cashboxModel.selectionViewModel.getSelectedMethodLiveData()
        // The mediator passes each selected method through CashboxItemObserver, which can give it
        // to the mediator after working with the view model, before CashboxFlagsObserver sees it.
        val cashboxMediator = MediatorLiveData<CashboxItem?>()
        val cashboxSource = CashboxItemObserver(cashboxMediator, cashboxModel)
        cashboxMediator.addSource(cashboxItems, LiveDataUtils.FunctionObserver(cashboxSource))
        val cashboxObserver = CashboxFlagsObserver(this, 0)
        cashboxMediator.observe(viewLifecycleOwner) { cashboxObserver(it) }

        val selectionEventsObserver = SelectionEventsObserver(this, 1)
        viewModel.selectionViewModel.selectionEvents.observe(viewLifecycleOwner) { selectionEventsObserver(it) }

        val limitModel = viewModel
        val limits = limitModel.limitsUseCase.observe()
        val inputFields = limitModel.performUseCase.inputFields
        // Rebuilds the limit state whenever the limits or the input fields change, once each has
        // emitted at least once.
        val limitState = Flowable.combineLatest(
            limits,
            inputFields,
            RxCommonKt.BiFunctionAdapter(AmountLimitCombiner())
        )
        val amountLimitObserver = AmountLimitObserver(this, 2)
        limitState.toLiveData().observe(viewLifecycleOwner) { amountLimitObserver(it) }

        // Presets are filtered, mapped to their displayed form, and passed on only when that form
        // changes.
        val presets = viewModel.presetsViewModel.presets
            .filter(PredicateFunction(PresetFilter(13), 13))
            .map(MapperFunction(ResultMapper(14), 21))
            .distinctUntilChanged()
        val presetsObserver = PresetsObserver(this, 2)
        presets.toLiveData().observe(viewLifecycleOwner) { presetsObserver(it) }

        val convertedAmountUseCase = viewModel.convertedAmountUseCase
        val amountComparer = ComparerFunction(ConvertedAmountComparer(), 11)
        // Repeated values are judged by ConvertedAmountComparer rather than equals, so only
        // changes that the comparer counts reach the view.
        val convertedAmount = convertedAmountUseCase.convertedAmount.distinctUntilChanged(amountComparer)
        val convertedAmountObserver = ConvertedAmountObserver(this, 5)
        convertedAmount.applySchedulers().toLiveData().observe(viewLifecycleOwner) { convertedAmountObserver(it) }

        val infoStateObserver = InfoStateObserver(this, 2)
        viewModel.infoUseCase.infoState.toLiveData().observe(viewLifecycleOwner) { infoStateObserver(it) }

        // The currency is mapped and its repeats dropped before it is formatted, so the same
        // currency is formatted once.
        val currencyState = viewModel.convertedAmountUseCase.selectionViewModel.currencyBillingProcessor
            .map(MapFunctionWrapper(CurrencyMapper(7), 7))
            .distinctUntilChanged()
            .map(CurrencyMapFunction(CurrencyFormatter(5), 10))
        val currencyObserver = CurrencyObserver(this, 2)
        currencyState.toLiveData().observe(viewLifecycleOwner) { currencyObserver(it) }

        val availableCurrenciesObserver = AvailableCurrenciesObserver(this, 1)
        // The same currency processor also feeds the list of available currencies, with no
        // mapping.
        viewModel.selectionViewModel.currencyBillingProcessor.toLiveData()
            .observe(viewLifecycleOwner) { availableCurrenciesObserver(it) }

        val amountLimitProvider = viewModel.amountLimitProvider
        val limitSelection = amountLimitProvider.selectionViewModel
        val limitCashboxItem = limitSelection.observeCashboxItem()
        val providedLimits = amountLimitProvider.limitsRepository.observeLimits()
        // Combines currency, cashbox item, action and the repository limits, and emits again
        // whenever any of the four changes once all have a value.
        val amountLimits = Flowable.combineLatest(
            limitSelection.currencyBillingProcessor,
            limitCashboxItem,
            limitSelection.actionProcessor,
            providedLimits,
            RxCommonKt.Function4Adapter(AmountLimitProvider.Combiner(amountLimitProvider))
        )
        val amountLimitDataObserver = AmountLimitDataObserver(this, 0)
        amountLimits.toLiveData().observe(viewLifecycleOwner) { amountLimitDataObserver(it) }
        // The helper text changes apart from those four sources: the view model's limit data brings it.
        viewModel.amountLimitData.observe(viewLifecycleOwner) { amountLimitDataObserver(it) }

        val bannerModel = viewModel
        val banners = bannerModel.bannerSource.observe()
            .doOnNext(ConsumerAdapter(BannerSideEffect(bannerModel, 7), 4))
        val bannersObserver = FragmentDataObserver(this, 2)
        banners.toLiveData().observe(viewLifecycleOwner) { bannersObserver(it) }

        // This is a second subscription to the limits stream, apart from the one combined above. A
        // first error is mapped by ResultMapper. If that mapping itself throws, the next
        // onErrorReturn turns the new error into the LimitErrorFallback value.
        val limitErrors = viewModel.limitsUseCase.observe()
            .onErrorReturn(MapperFunction(ResultMapper(11), 15))
            .onErrorReturn(RxCommonKt.ErrorFunctionAdapter(LimitErrorFallback()))
        val limitErrorObserver = LimitErrorObserver(this, 1)
        LiveDataReactiveStreams.fromPublisher(limitErrors).observe(viewLifecycleOwner) { limitErrorObserver(it) }

        val stateObserver = FragmentStateObserver(this, 1)
        viewModel.stateEvents.observe(viewLifecycleOwner) { stateObserver(it) }

        // Cashbox flags come from the selected item by a mapping of their own, separate from the
        // mediator path above.
        val cashboxFlags = viewModel.selectionViewModel.observeCashboxItem()
            .map(CashboxMapFunction(CashboxItemMapper(11), 8))
        val cashboxFlagsObserver = CashboxFlagsObserver(this, 1)
        cashboxFlags.toLiveData().observe(viewLifecycleOwner) { cashboxFlagsObserver(it) }

        val buttonModel = viewModel
        val buttonSelection = buttonModel.selectionViewModel
        val loading = buttonSelection.isLoading
        val fieldsState = buttonModel.depositPayViewModel.fieldsState
        val buttonBanners = buttonModel.bannerSource.observe()
        val buttonCashboxItem = buttonSelection.observeCashboxItem()
        // The method state depends on the action and the currency only; it is then merged into the
        // button state as one of five sources.
        val methodState = Flowable.combineLatest(
            buttonSelection.actionProcessor,
            buttonSelection.currencyBillingProcessor,
            RxCommonKt.BiFunctionAdapter(MethodStateCombiner(buttonModel))
        )
        // The button state is updated only after loading, fields, banners, cashbox item and method
        // state have each emitted, and only when the combined value changes.
        val buttonState = Flowable.combineLatest(
            loading,
            fieldsState,
            buttonBanners,
            buttonCashboxItem,
            methodState,
            RxCommonKt.Function5Adapter(ButtonStateCombiner(buttonModel))
        ).distinctUntilChanged()
        val buttonStateObserver = ButtonStateObserver(this, 2)
        buttonState.toLiveData().observe(viewLifecycleOwner) { buttonStateObserver(it) }

        // Loading, result and error events of the payment view model each have their own observer;
        // PayPal errors reach the error observer through errorEvents.
        val loadingEventsObserver = LoadingEventsObserver(this, 2)
        viewModel.depositPayViewModel.loadingEvents.observe(viewLifecycleOwner) { loadingEventsObserver(it) }
        val resultEventsObserver = ResultEventsObserver(this, 2)
        viewModel.depositPayViewModel.resultEvents.observe(viewLifecycleOwner) { resultEventsObserver(it) }
        val errorEventsObserver = ErrorEventsObserver(this, 2)
        viewModel.depositPayViewModel.errorEvents.observe(viewLifecycleOwner) { errorEventsObserver(it) }

        val convertedUseCase = viewModel.convertedAmountUseCase
        // The converted-cashbox mapper gets the converted-amount use case as well as each selected
        // item; repeated results are dropped.
        val convertedCashbox = convertedUseCase.selectionViewModel.observeCashboxItem()
            .map(ConvertedMapFunction(ConvertedCashboxMapper(convertedUseCase, 11), 11))
            .distinctUntilChanged()
        val convertedCashboxObserver = ConvertedCashboxObserver(this, 1)
        convertedCashbox.toLiveData().observe(viewLifecycleOwner) { convertedCashboxObserver(it) }

        val cashboxStateModel = viewModel
        // The cashbox state mapper gets the view model and each selected item; every result goes
        // to CashboxStateObserver.
        val cashboxState = cashboxStateModel.selectionViewModel.observeCashboxItem()
            .map(SelectionMapFunction(CashboxStateMapper(cashboxStateModel, 12), 11))
        val cashboxStateObserver = CashboxStateObserver(this, 1)
        cashboxState.toLiveData().observe(viewLifecycleOwner) { cashboxStateObserver(it) }

        val showDivider = viewModel.showPaymentDivider
        // The divider flag is read once here, and the same value is given to the fields layout
        // listener below.
        binding.paymentDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
        binding.depositFields.apply {
            val fieldsLayoutListener = FieldsLayoutListener(this@DepositPerformDarkFragment, showDivider)
            addOnLayoutChangeListener(fieldsLayoutListener)
            // The detacher gets the same listener, so it can remove it from depositFields when the
            // view is detached.
            addOnAttachStateChangeListener(FieldsListenerDetacher(this, fieldsLayoutListener))
        }
    }

    /**
     * Shows the secure toolbar button and the method fields only when both depositSelection and
     * cashboxItem are set; for example, a selection without a cashbox item hides both.
     */
    fun updateToolbarVisibility() {
        val visibility = if (depositSelection == null || cashboxItem == null) View.GONE else View.VISIBLE
        binding.depositToolbar.depositToolbarSecure.visibility = visibility
        binding.depositFields.visibility = visibility
    }

    fun hideKeyboard() {
        // Clearing focus after hiding the keyboard also sends a focus change to the amount field's
        // chained listeners.
        KeyboardUtils.hide(activity)
        view?.findFocus()?.clearFocus()
    }

    /**
     * The back press goes to the shared tooltip helper's dismiss, and its result is returned as it
     * is.
     */
    override fun onBackPressed(): Boolean = attachFaqLayoutListener.dismiss()

    override fun createTransitionProvider() = FragmentTransitionProvider.getAlphaSlideProvider(this)

}

package com.quavenor.instrument.confirmation.new_vertical_confirmation

import Be.TpslBinding
import X5.Analytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.MarginInstrumentLoader
import app.account.Session2
import app.callbacks3.ConfirmationFocusListener
import app.callbacks3.ConfirmationStore
import app.callbacks3.KeyboardUtils
import app.callbacks3.MarginTpslViewModel2
import app.callbacks4.ActionFunction
import app.callbacks4.InstrumentLambda
import app.deposit.DepositMultiMapper
import app.dispatch.QuotesSource
import app.dispatch.SwitchFunction
import app.functions10.PromocodeBannerFunction
import app.functions3.LanterelPanelTracker
import app.functions5.ErrorNavigator
import app.functions5.PrimitiveTypeMapper
import auth.LoadingState
import b3.TpslConfig
import balance.BalanceMediator
import bindings.ConfirmationBinding
import calculator.CalculatorInput
import com.google.gson.JsonObject
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabModelFacade
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.AmountFormatter
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.BalanceViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.NewDealTpslInput
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TakeProfitAnalytics
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.margin.calculations.MarginCalculations
import common.args
import fragment.close.DefaultFragmentCloser
import io.reactivex.disposables.Disposable
import marginaldi.MarginalComponent
import navigation.TradeNavigation
import routing.LiveDataHolder
import routing.Marker

/**
 * The vertical confirmation screen of a margin deal; its fields' focus changes move the keyboard
 * state of [MarginAssetConfirmationViewModel]. It shows the balance the deal goes on
 * ([BalanceViewModel]) and the deal's take profit and stop loss blocks ([VerTpslViewDelegate]);
 * its quantity is the one the quantity keyboard sets for the asset's type, and a tap on it opens that
 * keyboard (tracked as the opening of the panel's quantity block); its confirm button places the deal with the amount typed in, that quantity and the
 * levels of the blocks switched on. It closes (first-commit [DefaultFragmentCloser]) when the asset's instruments can't be had.
 */
class MarginConfirmationFragment : IQFragment() {

    private var binding: ConfirmationBinding? = null

    private var instruments: Disposable? = null

    private var quantities: Disposable? = null

    private val asset: Asset get() = args().getParcelable(ARG_ASSET)!!

    /** The deal's model, kept in this screen's store; made from the args its opener gave. */
    val viewModel: MarginAssetConfirmationViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MarginAssetConfirmationViewModel(
                asset.assetId,
                asset.instrumentType,
                OrderSide.valueOf(args().getString(ARG_SIDE)!!),
                args().getInt(ARG_BALANCE_TYPE),
                DefaultFragmentCloser(),
                tradeHelper = MarginalComponent.tradeHelper(marginalDependencies, MarginCalculations[asset.instrumentType]),
            ) as T
        }).get(MarginAssetConfirmationViewModel::class.java)
    }

    /** What the deal's margin trade helper takes from the app; its extras are this screen's args. */
    private val marginalDependencies = object : MarginalComponent.Dependencies {
        override fun balanceMediator(): BalanceMediator = BalanceMediator
        override fun session(): Session2? = null
        override fun quotesSource(): QuotesSource = QuotesSource.QuotesSourceImpl
        override fun loadingState(): LoadingState = CoreServices.component().loadingState()
        override fun extras(): Bundle? = arguments
        override fun instrumentRepository() = InstrumentRepository(TabModelFacade.getInfoProvider(), InstrumentManager.managers)
        override fun calculatorInput() = object : CalculatorInput {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConfirmationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val model = viewModel
        val balanceView = view.findViewById<TextView>(R.id.balanceValue)
        BalanceViewModel.get(this).balanceData.observe(viewLifecycleOwner) {
            balanceView.text = AmountFormatter.format(it.balance.amount.toDouble(), it.currency)
        }
        val fieldFocus = ConfirmationFocusListener(binding, this, 1, model)
        val amountInput = view.findViewById<TextView>(R.id.amountInput)
        amountInput.onFocusChangeListener = fieldFocus
        amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                s.toString().replace(',', '.').toDoubleOrNull()?.let { ActionFunction(model, 8).invoke(it) }
            }
        })
        val quantityView = view.findViewById<TextView>(R.id.quantityValue)
        val margin = asset as? MarginAsset ?: MarginAsset(asset.assetId, asset.instrumentType, asset.name, precision = asset.precision,
            assetType = asset.assetType, currencyLeft = asset.currencyLeft, currencyRight = asset.currencyRight)
        // -1 stands for no quantity kept: the field stays empty until the keyboard sets one.
        quantities = QuantityManagerImpl.streamFor(margin).filter { it >= 0 }.observeOn(RxSchedulers.main).subscribe({
            SwitchFunction(model, 12).invoke(it)
            quantityView.text = AmountFormatter.format(it)
        }, {})
        val navigation = object : TradeNavigation { override val navigator = IDialogRouter.getInstance() }
        // A tap on the quantity opens the panel's quantity block: it is tracked (first-commit LanterelPanelTracker).
        val panelTracker = LanterelPanelTracker(model.assetId, tracking.Analytics, model.instrumentType)
        quantityView.setOnClickListener {
            panelTracker.trackOpenBlockClick()
            TabHelper.getInstance().currentTab()?.let { InstrumentLambda(navigation, margin, 3, it.instrumentId).invoke(this) }
        }
        val takeProfit = tpslBlock(TpslBinding.bind(view.findViewById(R.id.takeProfit)), true, fieldFocus)
        val stopLoss = tpslBlock(TpslBinding.bind(view.findViewById(R.id.stopLoss)), false, fieldFocus)
        // The deal is placed on the asset's first instrument that the server lists; without them no
        // deal can be placed, so a failed list closes the screen (first-commit ErrorNavigator kind 1).
        instruments = MarginInstrumentLoader(model.assetId, model.instrumentType).invoke(null)
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .observeOn(RxSchedulers.main)
            .subscribe({ data: MarginInstrumentData -> model.instrumentData.onNext(data) }, { ErrorNavigator(model, 1).invoke(it) })
        model.navigationEvents.observe(viewLifecycleOwner) { it(this) }
        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            val amount = amountInput.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0
            model.takeProfit = level(takeProfit)
            model.stopLoss = level(stopLoss)
            // The confirm confirms the deal's asset (first-commit DepositMultiMapper kind 6).
            DepositMultiMapper(model, 6).invoke(true)
            // The confirm is tracked with the deal's asset and side (first-commit PrimitiveTypeMapper kind 3).
            PrimitiveTypeMapper(model, 3).invoke(margin)
            PromocodeBannerFunction(model, 7).invoke(
                Triple(amount, model.assetConfirmedProcessor.value, model.quantityProcessor.value ?: 0.0)
            )
        }
    }

    /**
     * The take profit ([isTakeProfit]) or stop loss block over [tpsl], its level typed as a price
     * for a deal not placed yet; its field's focus changes also go to [fieldFocus].
     */
    private fun tpslBlock(tpsl: TpslBinding, isTakeProfit: Boolean, fieldFocus: View.OnFocusChangeListener): VerTpslViewDelegate {
        val model = viewModel
        val input = NewDealTpslInput(asset)
        // The first commit holds the take profit block's analytics only.
        val analytics = if (isTakeProfit) TakeProfitAnalytics(model.assetId, object : Analytics {
            override fun track(event: String, params: JsonObject) = CoreServices.analytics().logEvent(event, params)
        }, model.instrumentType) else null
        val store = object : ConfirmationStore {
            override fun trackOpenBlock(inputType: TPSLKind) { analytics?.trackOpenBlock(inputType) }
            override fun trackInputType(inputType: TPSLKind) { analytics?.trackDropdownTap(inputType) }
            override fun onTpslToggled(enabled: Boolean) { analytics?.trackSwipeEnabler(enabled) }
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MarginTpslViewModel2(
                store, input, BalanceMediator, false, LiveDataHolder(object : Marker, KeyboardUtils {}), 0,
                model.instrumentType, CoreServices.features(), input, DefaultDisposableStateHost(),
            ) as T
        }
        val key = (if (isTakeProfit) "TAKE_PROFIT" else "STOP_LOSS") + "_VER_TPSL_VIEW_MODEL"
        return VerTpslViewDelegate(
            this, tpsl, model.assetId, model.instrumentType, isTakeProfit, TPSLKind.PRICE, null, {}, fieldFocus,
            model.side, object : TpslConfig {},
        ) { ViewModelProvider(viewModelStore, factory).get(key, MarginTpslViewModel2::class.java) }
            .also { it.bind() }
    }

    /** The level of [block] as typed, while the block is switched on. */
    private fun level(block: VerTpslViewDelegate) = block.viewModel().let {
        it.confirm()
        if (it.getTpslEnabled().value == true) it.getCurrentValue().value else null
    }

    override fun onDestroyView() {
        instruments?.dispose()
        quantities?.dispose()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The value a field of the screen starts from. */
        const val DEFAULT_VALUE = 0

        private const val ARG_ASSET = "arg.asset"
        private const val ARG_SIDE = "arg.side"
        private const val ARG_BALANCE_TYPE = "arg.balance.type"

        val TAG: String = MarginConfirmationFragment::class.java.name

        /** The entry that opens the confirmation of a deal on [asset], on [side], on a balance of [balanceType]. */
        @JvmStatic
        fun navEntry(asset: Asset, side: OrderSide, balanceType: Int): NavigatorEntry =
            NavigatorEntry.from(MarginConfirmationFragment::class.java, Bundle().apply {
                putParcelable(ARG_ASSET, asset)
                putString(ARG_SIDE, side.name)
                putInt(ARG_BALANCE_TYPE, balanceType)
            }, TAG)
    }
}

package com.quavenor.portfolio.details

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.bindings.UpdateCallback
import app.callbacks2.CallbackAdapter2
import app.callbacks5.ChangeActionHandler
import app.callbacks5.ConfirmSellHandler
import app.callbacks5.DetailsDialogConfig
import app.callbacks5.DetailFieldFocusListener
import app.callbacks5.LambdaDispatcher
import app.callbacks5.SwitchLambda
import app.functions3.DispatchAction
import app.functions9.StreamMapper
import app.functions9.UiActionDispatcher
import app.lambda.DebouncedClickListener
import app.dispatch.AssetRepository
import app.portfolio.order.ComponentCreator
import app.portfolio.order.ModifyOrderAction
import app.portfolio.order.PendingDialogOpener
import app.portfolio.order.OrderEditView
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.util.Optional
import app.callbacks6.SwitchedActionFunction
import app.functions11.SwitchFunction1
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.VerticalMarginCfdBodyViewController
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent
import margin.PositionTpslMapper
import com.quavenor.R
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.dialog.confirmsell.ConfirmSellDialogHelper
import app.callbacks5.DetailFieldVisibilityListener
import app.callbacks5.PortfolioTpslSource
import actions.ErrorLogger
import app.dispatch2.BoundDispatchingFunction
import app.mapping2.TaggedFunction
import app.portfolio.margin.MarginTpslPanel
import app.portfolio.margin.PortfolioCallback
import app.portfolio.margin.PortfolioDetailsBodyHolder
import databinding.MarginTpslStateProvider
import positionevents.OpenPositionEvent
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.UIConfig
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import portfoliostreams.PendingPortfolioDetailsStreams
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.details.PortfolioDetailsViewModel.FunctionConsumer
import com.quavenor.portfolio.details.PortfolioDetailsViewModel.FunctionMapper
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.CurrencyConversionMapper
import com.quavenor.portfolio.currency_conversion.OpenPositionConversionFragment
import com.quavenor.portfolio.currency_conversion.OpenPositionCurrencyConversionUseCase
import com.quavenor.portfolio.currency_conversion.OpenPositionParams
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import app.account.PortfolioDataSourceImpl
import balance.BalanceMediatorProvider
import com.quavenor.portfolio.swap.history.SwapHistoryBottomSheet
import config.FeaturesProvider
import io.reactivex.disposables.CompositeDisposable
import phoneconfirmation.ComponentHolder
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.portfolio.details.binder.IPortfolioDetailsBinder
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.TpslView
import com.quavenor.core.data.model.PnlStatus
import com.quavenor.core.data.model.Sign
import pending.AssetOrderItem
import pending.MarginOrderItem
import pending.PendingListItem
import portfolio.details.PortfolioDetailsBinding
import portfolio.details.ui.PortfolioDetailsEmptyHolder
import portfolio.details.ui.PortfolioDetailsFooterHolder
import portfolio.details.ui.PortfolioDetailsHeaderHolder
import portfolio.details.ui.PortfolioDetailsSummaryHolder
import portfolio.details.ui.PortfolioDetailsTotalsHolder
import presenter.ColorPresenterBase
import portfoliomodels.ResultModel2
import state.PortfolioStateQuantity

/**
 * The details screen of one open position or pending order. Its parts ([ColorPresenterBase]) put
 * themselves into [presenters] by container id; the fields edited on it show the screen's keypad
 * while they have focus.
 */
class PortfolioDetailsFragment : IQFragment() {

    lateinit var binder: IPortfolioDetailsBinder

    val viewModel: PortfolioDetailsViewModel by lazy { PortfolioDetailsViewModel.get(this) }

    /** The parts of the screen, by the id of the container each one fills. */
    val presenters = SparseArray<ColorPresenterBase>()

    /** Listeners told of each new display state, by key. */
    val displayStateListeners = SparseArray<Any>()

    /** Runs before the focus moves back to the screen's root. */
    var focusCallback: () -> Unit = {}

    @JvmField
    var tpslEnabled: Boolean = false

    /** The last balance reported to the screen. */
    var availableBalance: Double = 0.0
        private set

    val balanceListener: (Double) -> Unit = { availableBalance = it }

    /**
     * The container of the screens this one opens: the window's overlay in landscape, where they open over the room's
     * panel (first-commit [app.callbacks5.IndexedSupplier] kind 0), else null, for this screen's own container.
     */
    @Suppress("UNCHECKED_CAST")
    private val screensContainer: Int? by lazy(app.callbacks5.IndexedSupplier(this, 0) as () -> Int?)

    /** Shows the keypad while a field has focus and hides it when the field loses focus. */
    val focusListener: DetailFieldFocusListener by lazy {
        DetailFieldVisibilityListener(binder.keypad, binder.infoContainer, this)
    }

    private var focusedField: View? = null

    /** Says whether the take profit and stop loss inputs can be edited now ([tpslEnabled]). */
    val tpslListener: TpslView.TpslListener = PortfolioTpslSource(this)

    /** The screen's own settings of the TP/SL inputs ([TpslView.options]); the details screen sets none. */
    val tpslOptions: Any? = null

    /**
     * Slides the screen's keypad in while one of its inputs has focus ([p2] true) and hides it once
     * none has, taking the focus from the field.
     */
    val keyboardController: TpslView.FocusChangeListener = object : TpslView.FocusChangeListener {
        override fun onFocusChanged(p1: EditText, p2: Boolean) {
            if (p2) {
                // The keypad slides in; the input is focused once it is in (first-commit FocusAfterSlideListener).
                val slide = androidx.transition.Slide()
                slide.addListener(app.callbacks5.FocusAfterSlideListener(slide, this@PortfolioDetailsFragment, p1))
                androidx.transition.TransitionManager.beginDelayedTransition(binder.root as ViewGroup, slide)
                binder.keypad.visibility = View.VISIBLE
            } else {
                binder.keypad.visibility = View.GONE
                clearFieldFocus(this@PortfolioDetailsFragment)
            }
        }
    }

    val positionId: String?
        get() = arguments?.getString(ARG_POSITION_ID)

    val orderId: String?
        get() = arguments?.getString(ARG_ORDER_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = PortfolioDetailsBinding(inflater, container)
        return binder.root
    }

    /** The subscriptions of the screen's view, disposed of with it. */
    private val viewDisposables = CompositeDisposable()

    /**
     * A position's details: the view model's [PortfolioDetailsViewModel.streams] are those of the
     * position ([OpenDetailsStreams]), the body part ([PortfolioDetailsBodyHolder]) shows its details
     * (each change of the position mapped to its panel event by [TaggedFunction] kind 1 and put into
     * the model's body by [BoundDispatchingFunction] kind 1), and the screen carries out the model's
     * [ScreenAction]s. A pending order's details: [showOrder].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the content outside the fields takes the focus from the field edited, which hides the keypad.
        binder.contentView().setOnClickListener(app.callbacks5.FocusClickListener(this))
        orderId?.let { showOrder(it) }
        val id = positionId ?: return
        val features = (requireContext().applicationContext as IQHorApplication).coreComponent.getFeatureStore() as FeaturesProvider
        val streams = OpenDetailsStreams(features, ComponentHolder.get(requireContext()).portfolio().portfolioManager())
        streams.positionUid = id
        val model = viewModel
        model.streams = streams
        // The window of this view's chart; the model recycles the last one when it is cleared.
        model.chartWindow = ChartWindow()
        // The position's chart: once loaded it opens a tab of the position's asset (first-commit ChartDetailsMapper, its
        // PortfolioActionRunnable kind 0) and follows the position.
        model.proChartCallback = com.quavenor.core.gl.ProChartCallback()
        val chart = app.functions9.ChartDetailsMapper(streams, app.di.ChartLoader(model.chartWindow, app.di.ChartConfigurator {}, features),
            model.chartWindow, model.proChartCallback)
        viewDisposables.add(streams.currentDetails().flatMapCompletable(chart).subscribe({}, FunctionConsumer(ErrorLogger("position chart", 0))))
        // A tap on the chart opens the chart of the position's asset in the trade room and tracks it (first-commit
        // CaseDispatchHandler kind 1, on the position's event made by StreamMapper kind 0).
        binder.glChart.setOnClickListener {
            viewDisposables.add(
                streams.currentDetails()
                    .map(FunctionMapper(StreamMapper(streams, 0)))
                    .flatMapCompletable { app.lambdas.CaseDispatchHandler(model, 1).invoke(it) as io.reactivex.Completable }
                    .subscribe({}, FunctionConsumer(ErrorLogger("open chart", 0)))
            )
        }
        val body = PortfolioDetailsBodyHolder(this, binder.detailsContent)
        binder.detailsContent.addView(body.root as View)
        // An open margin position's own rows (open time, leverage, margin, overnight fee, commission, quantity) go below the
        // body, filled from its panel event by first-commit PortfolioCallback kind 0.
        val marginRows by lazy { MarginTpslStateProvider.inflate(layoutInflater, binder.detailsContent, true) }
        // Below them, its vertical body (first-commit VerticalMarginCfdBodyViewController's binding): the open time, overnight fee,
        // leverage and id from the same event (SwitchFunction1 kind 0), the gross profit from the footer (SwitchedActionFunction kind 1).
        val verticalBody = VerticalMarginCfdBodyViewController(UIConfig.instance)
        val verticalRows by lazy { databinding.VerticalMarginCfdBodyBinding.inflate(layoutInflater, binder.detailsContent, true) }
        model.bodyLiveData.observe(viewLifecycleOwner) {
            if (it is OpenPositionEvent) { PortfolioCallback(0, body, marginRows).invoke(it); SwitchFunction1(0, verticalBody, verticalRows).invoke(it) }
        }
        model.footerLiveData.observe(viewLifecycleOwner) { if (shownPosition?.isMarginal == true) SwitchedActionFunction(1, verticalBody, verticalRows).invoke(it) }
        // The parts around the body fill their containers from the model's details and footer ([showParts]).
        PortfolioDetailsHeaderHolder(this, binder.headerContainer)
        binder.infoContainer.addView(PortfolioDetailsSummaryHolder(this, binder.infoContainer).root as View)
        val totals = binder.root.findViewById<ViewGroup>(R.id.totalsContainer)
        totals.addView(PortfolioDetailsTotalsHolder(this, totals).root as View)
        PortfolioDetailsFooterHolder(this, binder.root.findViewById(R.id.footerContainer))
        viewDisposables.add(
            streams.positionDetails()
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ showParts(model, streams, it) }, FunctionConsumer(ErrorLogger("position details parts", 0)))
        )
        viewDisposables.add(
            streams.positionDetails()
                .map(FunctionMapper(TaggedFunction(streams, 1)))
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(FunctionConsumer(BoundDispatchingFunction(model, 1)), FunctionConsumer(ErrorLogger("position details", 0)))
        )
        // The position's amount in its own currency (the first-commit TradeDetailUseCaseImpl's title) and converted into the
        // balance's (the first-commit OpenPositionCurrencyConversionUseCase of the position's OpenPositionParams) are the title
        // and subtitle of the body's details page, written after each body update.
        tradeTitle = TradeDetailUseCaseImpl(streams, streams.positionFormat).getTitleText()
        conversion = OpenPositionCurrencyConversionUseCase(PortfolioDataSourceImpl, BalanceMediatorProvider.instance.mediator,
            OpenPositionParams(id).positionUid, CurrencyConversionMapper()).getCurrencyConversion()
        tradeTitle?.observe(viewLifecycleOwner) { showConversion(body, streams) }
        conversion?.observe(viewLifecycleOwner) { showConversion(body, streams) }
        model.bodyLiveData.observe(viewLifecycleOwner) { showConversion(body, streams) }
        val sell = UpdateCallback.inflate(layoutInflater, binder.sellContainer, true)
        sell.btnSell.text = getString(R.string.top_panel_close)
        sell.btnSell.setOnClickListener(SellClickListener(this, streams))
        model.screenActions.observe(viewLifecycleOwner) { action -> onScreenAction(action) }
    }

    /**
     * The values of the parts around a position's body, from the position with its asset and currency [data]: the
     * header's quantity and direction with the asset's name, the asset's row with the amount invested, the summary and
     * totals line with the profit; the footer (the profit under its label) goes to the model through
     * [ChangeActionHandler] kind 0; the TP/SL block's action button is [app.asset.arguments.ActionClickListener] kind 2.
     */
    private fun showParts(model: PortfolioDetailsViewModel, streams: OpenDetailsStreams, data: OpenDetailsStreams.PositionAssetCurrency) {
        val position = data.position
        shownPosition = position
        val name = data.asset.name
        val pnl = streams.conversionFormatter.format(position.pnl(), data.currency)
        val invest = streams.conversionFormatter.format(position.invest(), data.currency)
        model.detailsLiveData.value = PortfolioStateQuantity(
            streams.positionFormat.formatCount(position.count(), data.asset, false), name, position.isBuy,
            "", name, invest.text, name, pnl.text, pnl.sign
        )
        val label = when (position.pnlStatus()) {
            PnlStatus.PROFIT -> R.string.pnl_profit
            PnlStatus.LOSS -> R.string.pnl_loss
            PnlStatus.ROLLOVER -> R.string.pnl_rollover
            else -> R.string.pnl_equal
        }
        ChangeActionHandler(model, 0).invoke(PositionFooter(getString(label), pnl.text, pnl.sign))
        // The action button of the TP/SL block opens the margin TP/SL dialog on the position.
        val tpsl = app.asset.arguments.ActionClickListener(2, this, app.positions.PositionInfo(position))
        binder.setListener(object : DetailsClickListener {
            override fun onClick(v: View) {
                if (v.id == R.id.actionButton) tpsl.onClick(v)
            }
        })
    }

    /** The conversion of the position shown into the balance's currency; null for a pending order. */
    private var conversion: androidx.lifecycle.LiveData<com.quavenor.portfolio.CurrencyConversion>? = null

    /** The amount of the position shown, in its own currency; null for a pending order. */
    private var tradeTitle: androidx.lifecycle.LiveData<String>? = null

    /** The position last shown by [showParts]. */
    private var shownPosition: Position? = null

    /** Writes the amount of the position shown ([tradeTitle]) and that at [conversion]'s rate in its currency on [body]'s details page. */
    private fun showConversion(body: PortfolioDetailsBodyHolder, streams: OpenDetailsStreams) {
        tradeTitle?.value?.let { body.detailsBinding?.title?.text = it }
        val conversion = conversion?.value ?: return
        val position = shownPosition ?: return
        body.detailsBinding?.tvSubtitle?.text = streams.positionFormat.getAmount(position.amount * conversion.rate, conversion.currency)
        // A tap on the converted amount shows the conversion's details (first-commit observeCurrencyConversion).
        body.detailsBinding?.tvSubtitle?.setOnClickListener { viewModel.observeCurrencyConversion() }
    }

    /**
     * A pending order's details: the view model's streams are those of the order
     * ([PendingDetailsStreams] under [PendingPortfolioDetailsStreams]), and the order's panel
     * ([MarginTpslPanel]) shows its id, create time and leverage ([PortfolioDetailsViewModel.detailsState]); with no
     * footer, the order's row is the empty part ([PortfolioDetailsEmptyHolder]). Where a position has its sell button,
     * the order has its cancel button ([CancelClickListener]); the cancel's message is put into the screen's actions
     * ([app.callbacks5.PipelineMapper] kind 0).
     */
    private fun showOrder(id: String) {
        val model = viewModel
        val streams = PendingPortfolioDetailsStreams(PendingDetailsStreams(id, UIConfig.instance, PositionFormat()), app.callbacks5.PipelineMapper(model, 0))
        model.streams = streams
        model.chartWindow = ChartWindow()
        // The order's chart: once loaded it opens a tab of the order's asset (first-commit DetailsCompletableMapper, its
        // ChartLoader.addTab running CreateTabRunnable) and draws the order.
        model.proChartCallback = com.quavenor.core.gl.ProChartCallback()
        val chart = app.functions9.DetailsCompletableMapper(streams.pending, model.chartWindow, model.proChartCallback,
            app.di.ChartLoader(model.chartWindow, app.di.ChartConfigurator {}, com.quavenor.core.CoreServices.features()))
        viewDisposables.add(streams.pending.orderDetails().switchMapCompletable(chart).subscribe({}, FunctionConsumer(ErrorLogger("order chart", 0))))
        val panel = MarginTpslPanel(this, binder.detailsContent)
        binder.detailsContent.addView(panel.root as View)
        viewDisposables.add(
            streams.panelDetails()
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ model.detailsState.value = it }, FunctionConsumer(ErrorLogger("order details", 0)))
        )
        // A pending order has no footer: the row of its details stands alone ([orderRow]).
        PortfolioDetailsEmptyHolder(this, binder.root.findViewById(R.id.footerContainer))
        viewDisposables.add(
            streams.pending.createUpdatesFlow()
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ model.detailsLiveData.value = orderRow(it.first()) }, FunctionConsumer(ErrorLogger("order row", 0)))
        )
        viewDisposables.add(
            streams.pending.createClosePriceFlow().firstOrError()
                .flatMap { order -> AssetRepository.getAsset(order.assetId, order.instrumentType).map { order to it.name } }
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ editOrder(it.first, it.second, panel) }, FunctionConsumer(ErrorLogger("order body", 0)))
        )
        val cancel = UpdateCallback.inflate(layoutInflater, binder.sellContainer, true)
        cancel.btnSell.text = getString(android.R.string.cancel)
        cancel.btnSell.setOnClickListener(CancelClickListener(this, streams.pending))
        model.screenActions.observe(viewLifecycleOwner) { action -> onScreenAction(action) }
    }

    /**
     * The body of a margin order ([VerticalMarginPendingBodyViewController]) on the asset [assetName], whose component
     * is made on first use ([ComponentCreator]): the order's editor ([OrderEditView]) takes the price and quantity
     * typed in the panel, and the apply button saves the order; the TP/SL block's action button opens the margin TP/SL
     * dialog ([app.mapping.ActionDispatcher] kind 6). The order's TP/SL row in [panel] opens the stop loss entry
     * ([ModifyOrderAction]); the asset's row of the TP/SL block, which names the order's asset, opens its pending price
     * ([PendingDialogOpener]), whose price, once set, is the order's.
     */
    private fun editOrder(order: Order, assetName: String, panel: MarginTpslPanel) {
        if (!order.instrumentType.isMarginal) return
        lateinit var body: VerticalMarginPendingBodyViewController
        body = VerticalMarginPendingBodyViewController(order.assetId, assetName, order.instrumentType,
            if (order.isCall) OrderSide.BUY else OrderSide.SELL, order.count, order.price, order.numericId(),
            Optional.of(PositionTpslMapper.takeProfitLevel(order)), Optional.of(PositionTpslMapper.stopLossLevel(order)),
            order.stopLossAmount, -1.0, lazy { ComponentCreator(this, body).invoke() as VerticalMarginPendingComponent })
        val pending by lazy { body.component.value.providePendingOrder().value }
        val editor: OrderEditView by lazy { pending.orderEditView }
        // A tooltip of the order's panel (its margin or pip value info) is tracked with the order (first-commit TooltipClickTracker).
        panel.tooltipHelper.onShown = { pending.tooltipClickListener.trackClick(it.toString()) }
        viewModel.marginTpslViewModel.inputState.observe(viewLifecycleOwner) { state ->
            (state.price as? Number)?.let { editor.setPrice(it.toDouble()) }
            (state.quantity as? Number)?.let { editor.setQuantity(it.toDouble()) }
        }
        // A price set on the asset's pending price keypad is the body's and the editor's price (first-commit DispatchFunction1 kind 1).
        val keypadPrice = object : pendingorder.PendingPriceListener { override fun onPriceChanged(price: Double) = editor.setPrice(price) }
        viewDisposables.add(com.quavenor.instrument.di.InstrumentPanelComponent.get(requireActivity()).instrumentPanel().pendingRepository
            .observePrice().skip(1).filter { it.isPresent() }.subscribe { app.callbacks2.DispatchFunction1(1, body, keypadPrice).invoke(it.get()) })
        binder.setApplyButtonVisible(true)
        panel.binding.tpsl.root.setOnClickListener { open(ModifyOrderAction(this, body).invoke() as NavigatorEntry) }
        binder.setTitle(ResultModel2("", assetName, ""))
        binder.root.findViewById<View>(R.id.tpsl).findViewById<View>(R.id.title)
            .setOnClickListener { open(PendingDialogOpener(this, body).invoke() as NavigatorEntry) }
        binder.setListener(object : DetailsClickListener {
            override fun onClick(v: View) {
                if (v.id == R.id.tpslApplyButton) editor.save()
                // The action button of the TP/SL block opens the margin TP/SL dialog on the order.
                if (v.id == R.id.actionButton) app.mapping.ActionDispatcher(com.quavenor.portfolio.hor.PortfolioActionHandler(this@PortfolioDetailsFragment), 6)
                    .invoke(com.quavenor.portfolio.hor.PortfolioAction.EditOrderTpsl(order))
            }
        })
    }

    /** The row of a pending order's details ([item]): a margin order's count and price, another order's asset and amount. */
    private fun orderRow(item: PendingListItem): PortfolioStateQuantity = when (item) {
        is MarginOrderItem -> PortfolioStateQuantity(item.count, item.price, item.isCall, "", item.count, item.price, item.count, item.price, Sign.NONE)
        else -> with(item as AssetOrderItem) { PortfolioStateQuantity(amount, fullName, true, icon ?: "", fullName, amount, fullName, amount, Sign.NONE) }
    }

    /**
     * An overnight fee row's action opens the position's swap history over this screen; a sell to
     * confirm opens the [ConfirmSellDialog], whose confirmation closes the deal ([ConfirmSellHandler]); a stop loss or
     * take profit row's args ([app.functions9.TpslArgsMapper]) open the TP/SL editor over this screen; the custodial
     * fee row's action opens the position's custodial fee screen; a message (an order's cancel) shows in the dark dialog
     * whose dismissal leaves this screen ([DetailsDialogConfig]).
     */
    private fun onScreenAction(action: ScreenAction) {
        if (action is ScreenAction.MessageAction) {
            parentFragmentManager.beginTransaction()
                .add(screensContainer ?: id, com.quavenor.dialogs.SimpleDialog.newInstance(DetailsDialogConfig(action.text, action.subtitle, this)), com.quavenor.dialogs.SimpleDialog.TAG)
                .commitAllowingStateLoss()
        }
        if (action is ScreenAction.ShowPositionAction) open(OpenPositionConversionFragment.navEntry(OpenPositionParams(action.position.id)))
        if (action is ScreenAction.CustodialFeeAction) open(com.quavenor.dialogs.custodial.CustodialFeeFragment.navEntry(action.input))
        if (action is ScreenAction.ConfirmSellAction) {
            ConfirmSellDialogHelper(this, ConfirmSellHandler(this))
                .show(action.confirmType, action.id, action.instrumentType, 0, action.assetName)
        }
        if (action is ScreenAction.OvernightPositionAction) {
            val entry = SwapHistoryBottomSheet.navEntry(action.position)
            parentFragmentManager.beginTransaction()
                .add(screensContainer ?: id, entry.createFragment(requireContext()), entry.tag)
                .addToBackStack(entry.tag)
                .commitAllowingStateLoss()
        }
        if (action is ScreenAction.TpslAction) {
            com.quavenor.tpsl.TpslViewModel.create(requireActivity()).args = action.args
            navigation.AppNavigator.showTpsl(parentFragmentManager, screensContainer ?: id, null, null)
        }
    }

    /** Opens [entry] over this screen, in its container ([screensContainer] in landscape). */
    private fun open(entry: NavigatorEntry) {
        parentFragmentManager.beginTransaction()
            .add(screensContainer ?: id, entry.createFragment(requireContext()), entry.tag)
            .addToBackStack(entry.tag)
            .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /** Sets the window's soft input mode, e.g. [defaultInputMode]. */
    fun applyInputMode(mode: Int) {
        activity?.window?.setSoftInputMode(mode)
    }

    fun focusField(view: View) {
        focusedField = view
        view.requestFocus()
    }

    /** Focuses [editText] with the cursor after its text. */
    fun focusInput(editText: EditText) {
        focusField(editText)
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * The sell button of a position: the position's details as they are now become the sell to
     * confirm ([StreamMapper] kind 0, [LambdaDispatcher] kind 0), posted to the screen's actions
     * ([SwitchLambda] kind 0); a failure is logged ([DispatchAction] kind 2).
     */
    private class SellClickListener(val fragment: PortfolioDetailsFragment, val streams: OpenDetailsStreams) : DebouncedClickListener(0) {
        override fun onDebouncedClick(v: View) {
            val model = fragment.viewModel
            val post = SwitchLambda(model, 0)
            val log = DispatchAction(2)
            model.addDisposable(
                streams.currentDetails()
                    .map(FunctionMapper(StreamMapper(streams, 0)))
                    .map(CallbackAdapter2(LambdaDispatcher(model, 0), 1))
                    .subscribe({ post.invoke(it) }, { log.invoke(it) })
            )
        }
    }

    /**
     * The cancel button of a pending order: the order's details become the cancel to confirm ([UiActionDispatcher] kind
     * 0), posted to the screen's actions ([SwitchLambda] kind 0); a failure is logged ([DispatchAction] kind 2).
     */
    private class CancelClickListener(val fragment: PortfolioDetailsFragment, val streams: PendingDetailsStreams) : DebouncedClickListener(0) {
        override fun onDebouncedClick(v: View) {
            val model = fragment.viewModel
            val post = SwitchLambda(model, 0)
            val log = DispatchAction(2)
            model.addDisposable(
                streams.currentDetails()
                    .map { details ->
                        val event = UiActionDispatcher(streams, 0).invoke(details) as positionevents.PortfolioDetailsEvent
                        ScreenAction.ConfirmSellAction(event.type, event.info, event.orderId, details.order.instrumentType)
                    }
                    .subscribe({ post.invoke(it) }, { log.invoke(it) })
            )
        }
    }

    /** Handles the clicks of the screen's action and apply buttons, told apart by the view. */
    interface DetailsClickListener : View.OnClickListener

    companion object {
        const val ARG_POSITION_ID = "arg_position_id"
        const val ARG_ORDER_ID = "arg_order_id"
        private val TAG: String = PortfolioDetailsFragment::class.java.name

        @JvmStatic
        fun getPositionEntry(position: Position): NavigatorEntry = entry(ARG_POSITION_ID, position.id)

        @JvmStatic
        fun getOrderEntry(order: Order): NavigatorEntry = entry(ARG_ORDER_ID, order.id)

        private fun entry(key: String, id: String): NavigatorEntry {
            val args = Bundle()
            args.putString(key, id)
            return NavigatorEntry.from(PortfolioDetailsFragment::class.java, args, "$TAG:$id")
        }

        @JvmStatic
        fun defaultInputMode(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

        /** Takes the focus from the field that has it and restores the default input mode. */
        @JvmStatic
        fun clearFieldFocus(fragment: PortfolioDetailsFragment) {
            fragment.focusedField?.clearFocus()
            fragment.focusedField = null
            fragment.applyInputMode(defaultInputMode())
        }

        @JvmStatic
        fun hideKeyboard(fragment: PortfolioDetailsFragment) {
            KeyboardUtils.hideKeyboard(fragment.activity)
        }
    }
}

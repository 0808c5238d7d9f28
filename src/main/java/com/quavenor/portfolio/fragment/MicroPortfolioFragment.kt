package com.quavenor.portfolio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.window.OptionsWindow
import assets.AssetFormatter
import com.quavenor.core.CoreServices
import com.quavenor.portfolio.UIConfig
import items.PositionItem
import ui.PageState

/**
 * The small portfolio panel: its rows are bound by binders that read [uiConfig] and [pageState],
 * and its lists are kept by [delegate].
 */
class MicroPortfolioFragment : IQFragment(), com.quavenor.portfolio.PortfolioController.PortfolioCallbacks {

    var delegate: MicroPortfolioDelegate? = null

    var uiConfig: UIConfig? = null

    var pageState: PageState? = null

    /** Redraws the balance row when the balance changes; null while the row isn't bound. */
    var balanceBinder: updates.Refresher? = null

    /** The app's portfolio as its controller keeps it: the open groups that the panel shows. */
    val portfolio: com.quavenor.portfolio.Portfolio?
        get() = com.quavenor.portfolio.PortfolioController.instance().portfolio

    /** The filter popup, made on first use and then reused. */
    var filterWindow: OptionsWindow? = null

    /** The filter's choice, as last picked in [filterWindow]; all deals until one is picked. */
    val filter: io.reactivex.processors.BehaviorProcessor<com.quavenor.portfolio.component.data.filter.FilterItem> =
        io.reactivex.processors.BehaviorProcessor.createDefault(com.quavenor.portfolio.component.data.filter.FilterItem(null))

    /** Applies [item] as the filter's choice and closes the popup. */
    fun onFilterPicked(item: com.quavenor.portfolio.component.data.filter.FilterItem) {
        filter.onNext(item)
        filterWindow?.dismiss()
    }

    val inflater: LayoutInflater
        get() = layoutInflater

    /** The positions in the list of the rows clicked, in order, for whoever opens their deals. */
    val rowClicks: io.reactivex.processors.PublishProcessor<Int> = io.reactivex.processors.PublishProcessor.create()

    /** The panel's subscriptions, disposed of with the fragment. */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = UIConfig.instance
        uiConfig = config
        pageState = PageState(config.currency)
        delegate = MicroPortfolioDelegate(this)
    }

    /** The rows of the open margin positions, bound by [com.quavenor.portfolio.component.binder.MarginBinder]. */
    val openPositions by lazy {
        com.quavenor.portfolio.component.adapter.OpenPositionsAdapter(com.quavenor.portfolio.component.binder.MarginBinder(this))
    }

    /** The rows of the portfolio's closed positions (its closed group), drawn with what [delegate] gives. */
    val closedPositions by lazy { com.quavenor.portfolio.component.adapter.ClosedGroupAdapter(delegate!!) }

    /** The rows of the user's pending option orders. */
    val pendingOptions by lazy { com.quavenor.portfolio.component.adapter.OptionsPendingAdapter(pageState!!) }

    /** The rows of the user's pending margin orders. */
    val pendingOrders by lazy { com.quavenor.portfolio.component.adapter.PendingOrdersAdapter(delegate!!) }

    /** The making of the pending order rows, on their orders' assets. */
    private var pendingRows: io.reactivex.disposables.Disposable? = null

    /** The following of the pending option orders, for the current view. */
    private var optionRows: io.reactivex.disposables.Disposable? = null

    /** The closed positions whose rows are shown (or being made), and the making of those rows. */
    private var shownClosed: List<com.quavenor.portfolio.position.Position>? = null
    private var closedRows: io.reactivex.disposables.Disposable? = null

    /** The panel's root ([bindings.MicroPortfolioBinding]); a tap on it opens the portfolio ([app.dispatch.SwitchFunction] 13). */
    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindings.MicroPortfolioBinding.inflate(inflater, container, false)
        app.dispatch.SwitchFunction(delegate, 13).invoke(binding)
        binding.openPositions.adapter = openPositions
        delegate?.adapters?.add(openPositions)
        binding.closedPositions.adapter = closedPositions
        delegate?.adapters?.add(closedPositions)
        binding.pendingOptions.adapter = pendingOptions
        binding.pendingOrders.adapter = pendingOrders
        delegate?.adapters?.add(pendingOrders)
        // Each list's rows but its last are spaced apart (first-commit PortfolioItemDecoration; the space is chosen here).
        val spacing = com.quavenor.portfolio.component.PortfolioItemDecoration(resources.getDimensionPixelSize(com.quavenor.R.dimen.dp4))
        listOf(binding.openPositions, binding.closedPositions, binding.pendingOptions, binding.pendingOrders).forEach { it.addItemDecoration(spacing) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel follows the app's portfolio controller, made with the first panel.
        com.quavenor.portfolio.PortfolioController.instance().listeners.add(this)
        onPortfolioChanged()
        onUpdate()
        delegate?.onBalanceChanged()
        // The pending margin orders, as the portfolio controller keeps them.
        com.quavenor.portfolio.MicroPortfolioViewModel.instanceSupplier.get().pending.observe(viewLifecycleOwner) { onPendingChanged(it.second) }
        // The pending option orders, once the selected balance (which the orders are kept on) is known.
        val app = (com.quavenor.hor.app.IQHorApplication.componentHolder.component as components.CoreComponent2Impl).build() as components.AppComponent2Impl
        optionRows?.dispose()
        optionRows = balance.BalanceMediator.observeBalance().firstElement().flatMapPublisher { app.ellaTorOrders.orders.observe() }
            .observeOn(com.quavenor.core.rx.RxSchedulers.ui)
            .subscribe({ @Suppress("UNCHECKED_CAST") pendingOptions.items = it as List<com.quavenor.option_pending_orders.common.data.models.EllaTorOrder> },
                { log.Logger.warn(com.quavenor.portfolio.MicroPortfolioViewModel.TAG, it.toString(), it) })
        disposables.add(optionRows!!)
    }

    /** Shows the margin positions of the portfolio's open groups; those being sold can't be closed again. */
    override fun onPortfolioChanged() {
        val portfolio = portfolio ?: return
        openPositions.items = portfolio.openGroups.orEmpty().flatMap { group ->
            group.positions.filter { it.isMarginal() }
                .map { PositionItem(it, group.asset, PositionItem.State(it.currentPrice(), it.id in portfolio.ids)) }
        }
    }

    override fun onSelectionChanged() = onPortfolioChanged()

    override fun onRefresh() = onPortfolioChanged()

    override fun onShow() = Unit

    override fun onEmpty() = Unit

    override fun onDismiss() = Unit

    override fun onClear() = Unit

    /**
     * Lists the portfolio's closed positions, latest first, once their list changes (its
     * onClosedPositionsChanged): each on its asset, as the assets of its instrument type come, with
     * its figures; a position whose asset is not known is left out.
     */
    override fun onUpdate() {
        val closed = portfolio?.closedPositions ?: return
        if (closed == shownClosed) return
        shownClosed = closed
        closedRows?.dispose()
        val repository = (com.quavenor.core.Core.getInstance() as com.quavenor.hor.app.IQHorApplication).instrumentRepository()
        val types = closed.map { it.instrumentType }.distinct()
        if (types.isEmpty()) {
            closedPositions.closedPositions.clear()
            closedPositions.notifyDataSetChanged()
            return
        }
        closedRows = io.reactivex.Flowable.combineLatest(types.map { repository.observeAssets(it) }) { maps ->
            closed.reversed().mapNotNull { position ->
                val asset = (maps[types.indexOf(position.instrumentType)] as Map<*, *>)[position.activeId()] as com.quavenor.core.microservices.trading.response.asset.Asset?
                    ?: return@mapNotNull null
                val calculation = com.quavenor.portfolio.data.calculation.Calculation().apply {
                    update(position.instrumentType, position.pnl(), 0.0, position.investment(), 0.0, position.swap(), position.margin(), false, true)
                }
                positions.ClosedPosition(position.positionId(), position.closeTime(), asset, position, calculation)
            }
        }
            .observeOn(com.quavenor.core.rx.RxSchedulers.ui)
            .subscribe({ rows ->
                closedPositions.closedPositions.clear()
                closedPositions.closedPositions.addAll(rows)
                closedPositions.notifyDataSetChanged()
            }, { log.Logger.warn(com.quavenor.portfolio.MicroPortfolioViewModel.TAG, it.toString(), it) })
        disposables.add(closedRows!!)
    }

    /** Lists the pending [orders], each on its asset, as the assets of its instrument type come; an order whose asset is not known is left out. */
    private fun onPendingChanged(orders: List<com.quavenor.portfolio.position.Order>) {
        pendingRows?.dispose()
        val repository = (com.quavenor.core.Core.getInstance() as com.quavenor.hor.app.IQHorApplication).instrumentRepository()
        val types = orders.map { it.instrumentType }.distinct()
        if (types.isEmpty()) {
            pendingOrders.items = emptyList()
            return
        }
        pendingRows = io.reactivex.Flowable.combineLatest(types.map { repository.observeAssets(it) }) { maps ->
            orders.mapNotNull { order ->
                val asset = (maps[types.indexOf(order.instrumentType)] as Map<*, *>)[order.assetId] as com.quavenor.core.microservices.trading.response.asset.Asset?
                asset?.let { com.quavenor.portfolio.component.data.pending.PendingItem2(order, it) }
            }
        }
            .observeOn(com.quavenor.core.rx.RxSchedulers.ui)
            .subscribe({ pendingOrders.items = it }, { log.Logger.warn(com.quavenor.portfolio.MicroPortfolioViewModel.TAG, it.toString(), it) })
        disposables.add(pendingRows!!)
    }

    override fun onReset() = Unit

    override fun onScrollEnd() = Unit

    override fun onLoadingChanged(loading: Boolean) = Unit

    override fun onDestroyView() {
        com.quavenor.portfolio.PortfolioController.instance().listeners.remove(this)
        delegate?.adapters?.remove(openPositions)
        delegate?.adapters?.remove(closedPositions)
        delegate?.adapters?.remove(pendingOrders)
        closedRows?.dispose()
        pendingRows?.dispose()
        optionRows?.dispose()
        shownClosed = null
        super.onDestroyView()
    }

    /** A position is blocked while its asset is not traded (suspended or out of its schedule). */
    fun isPositionBlocked(item: PositionItem): Boolean =
        !AssetFormatter.isOpened(item.asset, CoreServices.clock().now())

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object
}

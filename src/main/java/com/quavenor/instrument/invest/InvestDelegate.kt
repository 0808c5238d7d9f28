package com.quavenor.instrument.invest

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.TradeRestrictionData
import app.callbacks.SwitchFunction
import app.dispatch.TradingFlowFunction
import app.functions.PopupLiveDataObserver
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.formatAmount
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import balance.BalanceMediatorProvider
import invest.deal.OrderErrorScreens
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import investpanel.InvestPanelHolder
import navigation.InvestNavigations
import java.util.UUID

/**
 * The right panel of an invest instrument on the instrument screen ([fragment]): its [views],
 * each bound again with every state of the panel, the stage of the deal animation they play
 * ([animator]), and [onClose], run when the panel is closed.
 */
class InvestDelegate(
    fragment: InstrumentFragment,
    val onClose: () -> Unit,
    vararg panelViews: PanelView,
) : delegates.FragmentHost(7, fragment, R.layout.invest_right_panel), InvestPanelHolder {
    /** The panel's views, in the order they are bound. */
    val views: List<PanelView> = panelViews.toList()

    /** The deal animation's stage, shared by the views. */
    val animator = DealStateUseCase()

    /** The entry that opens this instrument screen again, with its arguments. */
    val navigationEntry: NavigatorEntry
        get() = NavigatorEntry.from(fragment.javaClass, fragment.arguments, fragment.tag ?: fragment.javaClass.name)

    override lateinit var binding: InvestPanelHolder.Binding

    /** The panel's view model, made for the asset bound last; null while unbound. */
    var viewModel: InvestRightPanelViewModel? = null
        private set

    /** The user's open position in the bound asset, the one [R.id.btnSell] sells; null while there is none. */
    private var position: Position? = null

    /** The latest restriction on trading with the selected balance. */
    private var restriction = TradeRestrictionData(null)

    private val disposables = CompositeDisposable()

    /**
     * The deal's screens: the panel sells the whole position, within its bounds, so it asks for no
     * quantity warning; each entry is this instrument screen again.
     */
    private val navigations = object : InvestNavigations {
        override fun minQuantityWarning(min: Double): NavigatorEntry = navigationEntry
        override fun maxQuantityWarning(): NavigatorEntry = navigationEntry
        override fun dealEntry(): NavigatorEntry = navigationEntry
    }

    override fun initView(view: View) {
        binding = InvestPanelHolder.Binding(
            view as ConstraintLayout, view.findViewById(R.id.portfolioInfoGroup), view.findViewById(R.id.btnSell),
            view.findViewById(R.id.textInvested), view.findViewById(R.id.textCurrent), view.findViewById(R.id.textProfit),
        )
    }

    override fun onBind(asset: Asset, instrumentId: UUID) {
        val investAsset = asset as InvestAsset
        val model = InvestRightPanelViewModel(
            BalanceMediatorProvider.instance.mediator, InvestRightPanelViewModel.AssetData(Flowable.just(investAsset)),
            navigations, OrderErrorScreens { navigationEntry },
        )
        viewModel = model
        // Each state of the panel (overview or buying form) is bound to its views ([TradingFlowFunction] kind 5).
        disposables.add(model.stateHolder.distinctStates.observeOn(RxSchedulers.mainScheduler)
            .subscribe({ TradingFlowFunction(this, 5).invoke(it) }, {}))
        val bindState = SwitchFunction(this, 5)
        disposables.add(PortfolioProvider.Default.positions
            .map { list -> listOfNotNull(list.firstOrNull { it.assetId == investAsset.activeId && it.isOpen }) }
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ held ->
                val open = held.firstOrNull()
                position = open
                bindState(open?.let {
                    InvestRightPanelViewModel.State(true, model.bidAskInstrumentRepository.isAvailable(),
                        it.investment.formatAmount(2), it.currentAmount().formatAmount(2), it.pnl.formatAmount(2), Sign.of(it.pnl))
                } ?: InvestRightPanelViewModel.State(false))
            }, {}))
        disposables.add((CoreServices.component().kycRepository() as app.account.KycRepository).observeVerificationData()
            .subscribe({ restriction = it }, {}))
        // The sell button closes the user's position in the asset: the whole of it.
        binding.btnSell.setOnClickListener {
            val held = position ?: return@setOnClickListener
            // The margin deal path places the order on the asset's instrument, named by the terms the tab loaded.
            val terms = (InstrumentManager.managers.get(InstrumentType.INVEST_INSTRUMENT) as InvestInstrumentManager).findById(instrumentId)?.investData
            val margin = terms?.let { InstrumentMapper(instrumentId, MarginAsset.of(investAsset), Instrument.Status.OPENED, MarginInstrumentData(investAsset.activeId, it.key)) }
            val data = InvestRightPanelViewModel.PanelData(
                investAsset, held.count, InvestQuantityRepository.Limits(0.0, held.count), margin, 0.0, "",
            )
            PopupLiveDataObserver(2, model, data).invoke(restriction)
        }
    }

    override fun onUnbind() {
        disposables.clear()
        viewModel?.dispose()
        viewModel = null
        position = null
    }

    /** One view of the panel. */
    interface PanelView {
        /** Shows the panel's [state] (overview or buying form), playing the deal animation of [animator]. */
        fun bind(state: InvestRightPanelState, animator: DealStateUseCase)

        /**
         * Shows whether the user holds the asset. Views that don't show the holding keep what
         * they show.
         */
        fun bind(state: InvestRightPanelViewModel.State) = Unit
    }
}

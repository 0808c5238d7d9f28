package app.portfolio.orders

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveDataReactiveStreams
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.portfolio.hor.PortfolioAction
import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import positionitems.PositionItem

/**
 * The portfolio page of the invest tab of [fragment]'s portfolio: a row per open invest position (the items of the
 * screen's [com.quavenor.portfolio.hor.invest.InvestUseCase]), then a row per pending order; a position's row starts with its asset's ticker (its asset id while the asset is
 * not known). A click on a row opens
 * the position's or order's details ([PortfolioAction.OpenPositionDetails], [PortfolioAction.OpenOrderDetails]), a
 * long press on an order's row asks to cancel the order ([PortfolioAction.CancelOrder]).
 */
class OrdersPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View {
        val investItems = Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(fragment, fragment.viewModel.invest.investItems))
            .startWith(emptyList<Any?>())
        return PortfolioPageView.create(
            parent, "OrdersPage",
            Flowables.combineLatest(investItems, PortfolioProvider.CachedPortfolioProvider.observePendingOrders()) { invest, orders ->
                invest.filterIsInstance<PositionItem>() + orders
            },
            { item ->
                if (item is PositionItem) listOf(item.ticker.ifEmpty { "${item.position.assetId}" }, item.name, "${item.position.quantity()}", "${item.position.pnl()}")
                    .filter { it.isNotEmpty() }.joinToString("  ")
                else (item as Order).let { "${it.getInstrumentId()}  ${it.getCount()}  ${it.getPrice()}" }
            },
            { item ->
                fragment.viewModel.actions.onNext(
                    if (item is PositionItem) PortfolioAction.OpenPositionDetails(item.position) else PortfolioAction.OpenOrderDetails(item as Order)
                )
            },
            { item ->
                if (item is Order) fragment.viewModel.actions.onNext(PortfolioAction.CancelOrder(item.id, item.instrumentType, item.assetId))
                item is Order
            }
        )
    }
}

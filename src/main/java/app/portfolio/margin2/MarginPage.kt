package app.portfolio.margin2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.portfolio.hor.PortfolioAction
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

/**
 * The portfolio page of the open margin positions of [fragment]'s portfolio, then its pending
 * orders (the margin tab has content with orders alone, [portfolio.support.SelectionResolver]): a
 * row per position or order; a click on a row opens its details ([PortfolioAction.OpenPositionDetails],
 * [PortfolioAction.OpenOrderDetails]), a long press on an order's row asks to cancel it ([PortfolioAction.CancelOrder]).
 */
class MarginPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
        PortfolioPageView.create(
            parent, "MarginPage",
            PortfolioProvider.CachedPortfolioProvider.observePortfolio().map { items -> items.filter { it !is Position || it.isMarginal() } },
            { item ->
                if (item is Position) "${item.getInstrumentId()}  ${item.quantity()}  ${item.getFormattedOpenQuote()}  ${item.pnl()}"
                else (item as Order).let { "Order ${it.getId()}  ${it.getCount()}  ${it.getPrice()}" }
            },
            { item ->
                fragment.viewModel.actions.onNext(
                    if (item is Position) PortfolioAction.OpenPositionDetails(item) else PortfolioAction.OpenOrderDetails(item as Order)
                )
            },
            { item ->
                if (item is Order) fragment.viewModel.actions.onNext(PortfolioAction.CancelOrder(item.id, item.instrumentType, item.assetId))
                item is Order
            }
        )
}

package app.portfolio.orders

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.portfolio.hor.PortfolioAction

/**
 * The portfolio page of the pending orders of [fragment]'s portfolio: a row per order; a click on
 * a row opens the order's details ([PortfolioAction.OpenOrderDetails]), a long press asks to cancel the order
 * ([PortfolioAction.CancelOrder]).
 */
class OrdersPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
        PortfolioPageView.create(
            parent, "OrdersPage",
            PortfolioProvider.CachedPortfolioProvider.observePendingOrders(),
            { "${it.getInstrumentId()}  ${it.getCount()}  ${it.getPrice()}" },
            { fragment.viewModel.actions.onNext(PortfolioAction.OpenOrderDetails(it)) },
            { fragment.viewModel.actions.onNext(PortfolioAction.CancelOrder(it.id, it.instrumentType, it.assetId)); true }
        )
}

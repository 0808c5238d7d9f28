package app.portfolio.orders

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment

/** The portfolio page of the pending orders of [fragment]'s portfolio: a row per order. */
class OrdersPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
        PortfolioPageView.create(
            parent, "OrdersPage",
            PortfolioProvider.CachedPortfolioProvider.observePendingOrders().map { orders ->
                orders.map { "${it.getInstrumentId()}  ${it.getCount()}  ${it.getPrice()}" }
            }
        )
}

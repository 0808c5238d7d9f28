package app.portfolio.margin2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.portfolio.hor.PortfolioAction

/**
 * The portfolio page of the open margin positions of [fragment]'s portfolio: a row per position;
 * a click on a row opens the position's details ([PortfolioAction.OpenPositionDetails]).
 */
class MarginPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
        PortfolioPageView.create(
            parent, "MarginPage",
            PortfolioProvider.CachedPortfolioProvider.positions.map { positions -> positions.filter { it.isMarginal() } },
            { "${it.getInstrumentId()}  ${it.quantity()}  ${it.getFormattedOpenQuote()}  ${it.pnl()}" },
            { fragment.viewModel.actions.onNext(PortfolioAction.OpenPositionDetails(it)) }
        )
}

package app.portfolio.positions

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment

/** The portfolio page of the open option positions of [fragment]'s portfolio: a row per position. */
class PositionsPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
        PortfolioPageView.create(
            parent, "PositionsPage",
            PortfolioProvider.CachedPortfolioProvider.positions.map { positions ->
                positions.filter { !it.isMarginal() && !it.instrumentType.isInvest }
                    .map { "${it.getInstrumentId()}  ${it.getFormattedOpenQuote()}  ${it.pnl()}" }
            }
        )
}

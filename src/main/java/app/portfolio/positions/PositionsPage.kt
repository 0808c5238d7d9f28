package app.portfolio.positions

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.portfolio.hor.PortfolioAction

/**
 * The portfolio page of the open option positions of [fragment]'s portfolio: a row per position; a long press on a
 * row asks to sell the position ([PortfolioAction.ClosePosition]).
 */
class PositionsPage(val fragment: HorPortfolioFragment) {

    fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
        PortfolioPageView.create(
            parent, "PositionsPage",
            PortfolioProvider.CachedPortfolioProvider.positions.map { positions ->
                positions.filter { !it.isMarginal() && !it.instrumentType.isInvest }
            },
            { "${it.getInstrumentId()}  ${it.getFormattedOpenQuote()}  ${it.pnl()}" },
            null,
            { position ->
                fragment.viewModel.actions.onNext(PortfolioAction.ClosePosition(position.id, position.instrumentType, position.assetId))
                true
            }
        )
}

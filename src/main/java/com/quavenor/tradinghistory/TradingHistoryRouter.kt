package com.quavenor.tradinghistory

import android.os.Bundle
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.tradinghistory.details.PositionDetailsFragment

/** Opens the trading history's screens over the calling fragment, in the container that holds it. */
class TradingHistoryRouter {

    /** Opens the details of the closed [position], its position model given under [ARG_POSITION_MODEL]. */
    fun openDetails(fragment: IQFragment, position: PortfolioPosition) {
        val args = Bundle().apply { putParcelable(ARG_POSITION_MODEL, PortfolioPositionAdapter(position)) }
        IDialogRouter.getInstance().show(fragment, NavigatorEntry.from(PositionDetailsFragment::class.java, args), fragment.id)
    }

    companion object {
        /** The argument that carries the position whose details are shown (first-commit FragmentArgumentLoader reads it). */
        const val ARG_POSITION_MODEL = "arg.position_model"

        /** The app's one router. */
        @JvmStatic
        val tradingHistoryRouter = TradingHistoryRouter()
    }
}

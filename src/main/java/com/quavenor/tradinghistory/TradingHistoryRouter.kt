package com.quavenor.tradinghistory

import android.os.Bundle
import app.lambda.FragmentUtils
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.tradinghistory.details.PositionDetailsFragment
import navigation.BaseNavigatorFragment

/** Opens the trading history's screens in the navigator that holds the calling fragment. */
class TradingHistoryRouter {

    /** Opens the details of the closed [position], its id given under [ARG_POSITION_ID]. */
    fun openDetails(fragment: IQFragment, position: PortfolioPosition) {
        val args = Bundle().apply { putString(ARG_POSITION_ID, position.id) }
        FragmentUtils.findParent(fragment, BaseNavigatorFragment::class.java, false).navigator()
            .navigate(NavigatorEntry.from(PositionDetailsFragment::class.java, args), true)
    }

    companion object {
        /** The argument that carries the id of the position whose details are shown. */
        const val ARG_POSITION_ID = "ARG_POSITION_ID"

        /** The app's one router. */
        @JvmStatic
        val tradingHistoryRouter = TradingHistoryRouter()
    }
}

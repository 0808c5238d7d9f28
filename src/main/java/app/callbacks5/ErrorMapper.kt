package app.callbacks5

import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import logging.Logger2

/**
 * The success side of a sell request on the portfolio details screen: logs that the position was
 * sold. The failure side is logged by SimpleMapper(1).
 */
class ErrorMapper(@JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        Logger2.logTagged(PortfolioDetailsViewModel.TAG, "Position has been sold", null)
    }
}

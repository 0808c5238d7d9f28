/*
 * Forwards chart position events to the view model. A click calls onChartPositionClicked, and a
 * TP/SL drag checks the new limits on the IO scheduler. All other events are ignored.
 */
package app.callbacks5

import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

class PositionChartCallback(val viewModel: PortfolioDetailsViewModel) : ProChartCallback.PositionCallback {
    override fun onPositionSelected(positionId: String) = Unit
    override fun onPositionDeselected(positionId: String) = Unit
    override fun onPositionClicked(positionId: String) {
        viewModel.onChartPositionClicked()
    }

    override fun onTpslChanged(positionId: String, takeProfit: Double, stopLoss: Double) {
        // Success goes to PortfolioRxHandler case 0, which logs only true results; failures are
        // logged through ErrorAndMapHandler case 0.
        viewModel.streams.checkTpslLimits(takeProfit, stopLoss)
            .subscribeOn(RxSchedulers.ioScheduler)
            .subscribe(SuccessConsumer(PortfolioRxHandler(0), 0), FailureConsumer(ErrorAndMapHandler(0), 0))
    }

    override fun onPositionInfoClicked(positionId: String) = Unit
    override fun onPositionMoved(positionId: String) = Unit
    override fun onPositionsChanged(positions: Array<String>) = Unit
}

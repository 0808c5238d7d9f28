package app.callbacks5

import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction

/**
 * The position of the details screen was clicked on the chart: the screen is asked to show it
 * ([ScreenAction.ShowPositionAction]); nothing happens before the details have loaded.
 */
fun PortfolioDetailsViewModel.onChartPositionClicked() {
    val body = bodyLiveData.value ?: return
    screenActions.postValue(ScreenAction.ShowPositionAction(PortfolioDetailsViewModel.getPosition(this, body)))
}

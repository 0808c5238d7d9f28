package app.callbacks5

import app.positions.PositionDetailsData
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.position.Position
import model.Body

/**
 * The position that [data], a body of [viewModel]'s screen, shows, as this package's dispatch callbacks
 * ask the model for it; a body that carries no position throws IllegalStateException.
 */
fun PortfolioDetailsViewModel.Companion.extractPosition(
    viewModel: PortfolioDetailsViewModel,
    data: PositionDetailsData
): Position = getPosition(viewModel, data as Body)

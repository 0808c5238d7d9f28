package portfoliodetails

import phoneconfirmation.Components

/** The strings of the portfolio details screen. */
class ResourceManager(private val dependencies: Components.PortfolioDependencies) {
    fun getString(id: Int): String = dependencies.context.getString(id)
}

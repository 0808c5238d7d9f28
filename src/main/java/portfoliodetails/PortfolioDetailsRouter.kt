package portfoliodetails

import com.quavenor.config.Config

/** Opens the screens that a position's details lead to. */
class PortfolioDetailsRouter(
    val config: Config,
    val resources: ResourceManager,
    val contextHelper: ContextHelper,
)

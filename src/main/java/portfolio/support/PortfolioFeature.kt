package portfolio.support

/** The portfolio feature that [PortfolioStore] serves; it carries no settings of its own. */
class PortfolioFeature

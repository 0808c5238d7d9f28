package repositories

/** The portfolio's settings. */
interface PortfolioSettings

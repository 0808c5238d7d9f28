package repositories

/** The user's portfolio. */
interface PortfolioRepository

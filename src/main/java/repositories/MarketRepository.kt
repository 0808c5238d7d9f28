package repositories

/** The markets. */
interface MarketRepository

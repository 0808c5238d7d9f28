package watchlist

/** The user's watchlist. */
interface WatchlistRepository

package history

/** The user's closed trades. */
interface TradeHistoryRepository

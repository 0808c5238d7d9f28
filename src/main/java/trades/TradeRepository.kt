package trades

/** The user's trades. */
interface TradeRepository

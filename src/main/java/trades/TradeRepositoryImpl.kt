package trades

/** The user's trades; one per app component. */
class TradeRepositoryImpl : TradeRepository

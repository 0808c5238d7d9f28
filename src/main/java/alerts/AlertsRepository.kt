package alerts

/** The user's price alerts. */
interface AlertsRepository

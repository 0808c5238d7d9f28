package repositories

/** The user's history. */
interface HistoryRepository

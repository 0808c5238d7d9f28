package repositories

/** The quotes. */
interface QuotesRepository

package repositories

/** The news. */
interface NewsRepository

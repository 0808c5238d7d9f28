package repositories

/** The leverages of the instruments. */
interface LeverageRepository

package deals

/** The user's deals. */
interface DealsRepository

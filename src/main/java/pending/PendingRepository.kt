package pending

/** The pending (limit) orders of the margin trading panel; the panel's helper only holds it so far. */
interface PendingRepository

package repos

/** Limits of bonuses. */
interface BonusLimitRepository

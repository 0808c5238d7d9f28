package repos

/** Limits of bonuses; one per app component. */
class BonusLimitRepositoryImpl : BonusLimitRepository

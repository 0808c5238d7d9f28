package repos

/** The user's bonuses; one per app component. */
class BonusRepository
